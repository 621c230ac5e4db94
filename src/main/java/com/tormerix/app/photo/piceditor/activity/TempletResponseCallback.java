/*
 * Stores the templet list from the network call in the home view model's repository; a response
 * without a body and any failure are dropped without retry.
 */
package com.tormerix.app.photo.piceditor.activity;

import com.tormerix.app.photo.piceditor.effect.c.TempletResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TempletResponseCallback implements Callback<TempletResponse> {
    final HomeViewModel viewModel;

    TempletResponseCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<TempletResponse> call, Response<TempletResponse> response) {
        TempletResponse body = response.body();
        // Retrofit gives a null body for unsuccessful HTTP responses, so only successful ones
        // reach the repository.
        if (body != null) {
            this.viewModel.repository.saveAll(body);
        }
    }

    @Override
    public void onFailure(Call<TempletResponse> call, Throwable t) {
    }
}
