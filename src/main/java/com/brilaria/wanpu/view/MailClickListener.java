/*
 * Debounced click listener that passes the clicked view to ShareItemView.clickMail;
 * ShareItemView_ViewBinding attaches it to the media_detail_mail view.
 */
package com.brilaria.wanpu.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MailClickListener extends DebouncingOnClickListener {
    public final ShareItemView target;

    public MailClickListener(ShareItemView target2) {
        this.target = target2;
    }

    @Override
    public final void doClick(View p0) {
        this.target.clickMail(p0);
    }
}
