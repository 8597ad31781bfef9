package ui;

import com.brilaria.wanpu.fragment.event.EventDetailFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * The confirm action of the event detail's start / end / restart dialog: closes it and asks the
 * server to move the event on from the status the dialog was opened for.
 */
public final class StatusDialogListener implements QMUIDialogAction.ActionListener {
    public final EventDetailFragment fragment;
    public final int status;

    public StatusDialogListener(EventDetailFragment fragment, int status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
        fragment.resetActivity();
    }
}
