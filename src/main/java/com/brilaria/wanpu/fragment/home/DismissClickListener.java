/*
 * Closes the given dialog when the view it listens on is clicked, calling hide first and then
 * dismiss.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import com.tamsiree.rxui.view.dialog.RxDialog;

public final class DismissClickListener implements View.OnClickListener {
    
    public final RxDialog dialog;
    
    public DismissClickListener(RxDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.hide();
        dialog.dismiss();
    }
}
