/*
 * Debounced click listener that passes the clicked view to ShareItemView.clickMsg;
 * ShareItemView_ViewBinding attaches it to the media_detail_msg view.
 */
package com.brilaria.wanpu.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MsgClickListener extends DebouncingOnClickListener {
    public final ShareItemView target;

    public MsgClickListener(ShareItemView target2) {
        this.target = target2;
    }

    @Override
    public final void doClick(View p0) {
        this.target.clickMsg(p0);
    }
}
