/*
 * A click listener that hides the QMUIDialog it was built with, whatever view was clicked or kind
 * it was given.
 */
package app.event;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public final class DialogDismissListener implements View.OnClickListener {

    public final int kind;
    public final QMUIDialog dialog;

    public DialogDismissListener(QMUIDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // every kind hides the dialog
        this.dialog.hide();
    }
}
