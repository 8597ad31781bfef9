/*
 * Debounced click listener that passes the clicked view to ShareItemView.clickQrcode;
 * ShareItemView_ViewBinding attaches it to the media_detail_qrcode view.
 */
package com.brilaria.wanpu.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class QrcodeClickListener extends DebouncingOnClickListener {
    public final ShareItemView target;

    public QrcodeClickListener(ShareItemView target2) {
        this.target = target2;
    }

    @Override
    public final void doClick(View p0) {
        this.target.clickQrcode(p0);
    }
}
