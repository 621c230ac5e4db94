package com.tormerix.app.photo.piceditor.activity;

import com.tormerix.app.photo.piceditor.effect.c.TempletResponse;

import h.E;
import h.b_2;
import h.d_2;

class EffectResponseCallback implements d_2<TempletResponse> {
    final EffectActivity.EffectViewModel model;

    EffectResponseCallback(EffectActivity.EffectViewModel model) {
        this.model = model;
    }

    @Override
    public void a(b_2<TempletResponse> apiCall, E<TempletResponse> apiResponse) {
        // A null body is ignored, so the repository keeps its previous response.
        TempletResponse response = apiResponse.a();
        if(response != null){
            model.repository.setResponse(response);
        }
    }

    @Override
    public void a(b_2<TempletResponse> apiCall, Throwable throwable) {

    }
}
