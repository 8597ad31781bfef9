/*
 * Forwards each debounced click on the bound view to HomeMediaController.clickPhoto, so taps that
 * arrive inside the debounce window are dropped.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class ClickPhotoListener extends DebouncingOnClickListener {

    public final HomeMediaController controller;

    public ClickPhotoListener(HomeMediaController controller) {
        this.controller = controller;
    }

    @Override
    public final void doClick(View v) {
        controller.clickPhoto(v);
    }

}
