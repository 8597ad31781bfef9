// The app's dialog actions that R8 merged into this class, under the name R8 gave it (the event
// detail screen's cancel buttons); it is not part of ConstraintLayout.
package androidx.constraintlayout.core.state;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public final class a {
    /** Cancel on "start this event before capture?": closes the dialog. */
    public static final QMUIDialogAction.ActionListener p = (dialog, index) -> dialog.dismiss();
    /** Cancel on the start / end / restart confirmation: closes the dialog. */
    public static final QMUIDialogAction.ActionListener q = (dialog, index) -> dialog.dismiss();
}
