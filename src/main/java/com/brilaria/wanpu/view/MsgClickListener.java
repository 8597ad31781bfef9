package com.brilaria.wanpu.view;

import android.view.View;

import binding.BindingClickListener;

/**
 * Forwards a bound click on the SMS button to the target's clickMsg, passing the clicked view.
 */
public final class MsgClickListener extends BindingClickListener {
    public final ShareItemView target;

    public MsgClickListener(ShareItemView target2) {
        this.target = target2;
    }

    @Override
    public final void onBindingClick(View p0) {
        this.target.clickMsg(p0);
    }
}
