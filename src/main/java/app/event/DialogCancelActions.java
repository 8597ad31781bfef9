// The app's dialog actions that R8 merged into one class (the event detail screen's cancel buttons).
package app.event;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public final class DialogCancelActions {
    /** Cancel on "start this event before capture?": closes the dialog. */
    public static final QMUIDialogAction.ActionListener CANCEL_START = (dialog, index) -> dialog.dismiss();
    /** Cancel on the start / end / restart confirmation: closes the dialog. */
    public static final QMUIDialogAction.ActionListener CANCEL_STATUS_CHANGE = (dialog, index) -> dialog.dismiss();
}
