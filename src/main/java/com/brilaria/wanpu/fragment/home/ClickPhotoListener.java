package com.brilaria.wanpu.fragment.home;

import android.view.View;

public final class ClickPhotoListener extends e.b_2 {

    public final HomeMediaController controller;

    public ClickPhotoListener(HomeMediaController controller) {
        this.controller = controller;
    }

    /**
     * Passes the clicked view straight to the controller's clickPhoto.
     */
    @Override
    public final void a(View v) {
        controller.clickPhoto(v);
    }

}
