package com.brilaria.wanpu.view;

import android.view.View;

import binding.BindingClickListener;

/**
 * Forwards a bound click on the QR button to the target's clickQrcode, passing the clicked view.
 */
public final class QrcodeClickListener extends BindingClickListener {
    public final ShareItemView target;

    public QrcodeClickListener(ShareItemView target2) {
        this.target = target2;
    }

    @Override
    public final void onBindingClick(View p0) {
        this.target.clickQrcode(p0);
    }
}
