package com.tormerix.app.photo.piceditor.activity;

import com.tormerix.app.photo.piceditor.effect.c.TempletResponse;

import h.d_2;

/**
 * Stores fetched templets in the view model's repository when the response has a body. Null bodies
 * and failures are dropped.
 */
class TempletResponseCallback implements d_2<TempletResponse> {
    final HomeViewModel viewModel;

    TempletResponseCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(h.b_2<TempletResponse> call, h.E<TempletResponse> response) {
        TempletResponse body = response.a();
        if (body != null) {
            this.viewModel.repository.saveAll(body);
        }
    }

    @Override
    public void a(h.b_2<TempletResponse> call, Throwable t) {
    }
}
