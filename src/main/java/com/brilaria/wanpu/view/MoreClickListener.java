/*
 * Debounced click listener that passes the clicked view to ShareItemView.clickMore;
 * ShareItemView_ViewBinding attaches it to the media_detail_more view.
 */
package com.brilaria.wanpu.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MoreClickListener extends DebouncingOnClickListener {
    public final ShareItemView target;

    public MoreClickListener(ShareItemView target2) {
        this.target = target2;
    }

    @Override
    public final void doClick(View p0) {
        this.target.clickMore(p0);
    }
}
