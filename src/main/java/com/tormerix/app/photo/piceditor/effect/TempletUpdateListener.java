/*
 * Retrofit callback for the templet group request; on a response with a body, it hands the whole
 * response to the view model's repository.
 */
package com.tormerix.app.photo.piceditor.effect;

import com.tormerix.app.photo.piceditor.effect.c.TempletResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Stores the fetched template groups through the view model's repository. */
class TempletUpdateListener implements Callback<TempletResponse> {
    final TemplateViewModel viewModel;

    TempletUpdateListener(TemplateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<TempletResponse> call, Response<TempletResponse> response) {
        // Retrofit's body() is null for an unsuccessful response, and nothing is stored then.
        TempletResponse body = response.body();
        if (body != null) {
            viewModel.repository.saveAll(body);
        }
    }

    /**
     * On failure nothing is stored, so the templet groups already stored stay as they were.
     */
    @Override
    public void onFailure(Call<TempletResponse> call, Throwable t) {
    }
}
