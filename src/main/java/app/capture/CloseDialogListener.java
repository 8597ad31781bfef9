/*
 * Closes the RxDialog it was built with when the view it listens to is clicked, calling hide() and
 * then dismiss() on it.
 */
package app.capture;

import android.view.View;

import com.tamsiree.rxui.view.dialog.RxDialog;

public final class CloseDialogListener implements View.OnClickListener {
    public final RxDialog dialog;

    public CloseDialogListener(RxDialog rxDialog) {
        this.dialog = rxDialog;
    }

    @Override
    public final void onClick(View view) {
        RxDialog rxDialog = this.dialog;
        rxDialog.hide();
        rxDialog.dismiss();
    }
}
