/*
 * Retrofit callback for the templet request: a parsed body is handed to the view model's
 * repository in one saveAll call.
 */
package com.tormerix.app.photo.piceditor.activity;

import com.tormerix.app.photo.piceditor.effect.c.TempletResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EffectResponseCallback implements Callback<TempletResponse> {
    final EffectActivity.EffectViewModel model;

    EffectResponseCallback(EffectActivity.EffectViewModel model) {
        this.model = model;
    }

    @Override
    public void onResponse(Call<TempletResponse> apiCall, Response<TempletResponse> apiResponse) {
        // Retrofit gives a null body for unsuccessful responses, so those save nothing, and
        // neither do network failures.
        TempletResponse response = apiResponse.body();
        if(response != null){
            model.repository.saveAll(response);
        }
    }

    @Override
    public void onFailure(Call<TempletResponse> apiCall, Throwable throwable) {

    }
}
