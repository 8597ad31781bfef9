/*
 * Routes a dialog button click to a static handler chosen by kind, passing the dialog and the
 * pressed button along.
 */
package com.brilaria.wanpu.fragment.my;

import android.content.DialogInterface;

import com.tamsiree.rxkit.activity.ActivityCrash;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object t, int k) {
        kind = k;
        target = t;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                MyDevicesFragment.onDialogClick((MyDevicesFragment) target, dialog, which);
                break;
            default:
                // Every kind other than 0 lands here, so target must then be an ActivityCrash.
                ActivityCrash.n((ActivityCrash) target, dialog, which);
                break;
        }
    }
}
