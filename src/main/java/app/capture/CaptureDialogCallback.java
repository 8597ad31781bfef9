/*
 * Handles the capture screen's exit-confirmation dialog and a preview-resume callback, switching
 * on a type number. In onClick, type 0 confirms the exit and any other type only closes the
 * dialog. Both paths clear the fragment's exitDialog reference. The apply branches do the same
 * work for every type.
 */
package app.capture;

import com.brilaria.wanpu.fragment.media.CaptureFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.Objects;

public final class CaptureDialogCallback implements QMUIDialogAction.ActionListener, java.util.function.Function {
    public final int type;
    public final CaptureFragment fragment;

    public CaptureDialogCallback(CaptureFragment captureFragment, int checkingType) {
        this.type = checkingType;
        this.fragment = captureFragment;
    }

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        if (this.type != 0) {
            CaptureFragment captureFragment = this.fragment;
            Objects.requireNonNull(captureFragment);
            dialog.dismiss();
            // The reference is cleared on both paths so the fragment holds no closed dialog.
            captureFragment.exitDialog = null;
            return;
        }
        CaptureFragment captureFragment2 = this.fragment;
        Objects.requireNonNull(captureFragment2);
        dialog.dismiss();
        captureFragment2.exitDialog = null;
        // The preview is stopped and exitConfirmed is set before backAlert runs, so backAlert sees
        // the confirmed state.
        captureFragment2.stopPreview();
        captureFragment2.exitConfirmed = true;
        captureFragment2.backAlert();
    }

    @Override 
    public final Object apply(Object obj) {
        // Both branches refresh the preview and then resume the player; type does not change the
        // result.
        if (this.type != 0) {
            CaptureFragment captureFragment = this.fragment;
            captureFragment.refreshPreview();
            captureFragment.previewPlayer.onResume();
            return null;
        }
        CaptureFragment captureFragment2 = this.fragment;
        captureFragment2.refreshPreview();
        captureFragment2.previewPlayer.onResume();
        return null;
    }
}
