/*
 * A Runnable that performs one UI step on a CaptureFragment, chosen by an action code, so the step
 * can be posted through a Handler. Codes 0 and 3 show a tip dialog. Code 1 attaches the camera
 * view to its container. Code 2 ends a recording. Any other code ends the capture and opens a
 * dialog in which each button gets a CaptureDialogClickListener with its own code from 1 to 4.
 */
package app.capture;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.core.TipDialogHelper;
import util.StringUtils;
import com.brilaria.wanpu.fragment.media.CaptureFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tamsiree.rxui.view.dialog.RxDialog;
import com.wanpu.blueX.R;

public final class CaptureUiTask implements Runnable {
    /**
     * Selects the branch in run. CaptureCountdownAction posts this task with 4, which falls to the
     * default branch.
     */
    public final int action;
    public final CaptureFragment fragment;

    public CaptureUiTask(CaptureFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Fragment fragment = this.fragment;
                TipDialogHelper.showTip(fragment.getContext(), "");
                return;
            case 1:
                CaptureFragment captureFragment = this.fragment;
                // ViewGroup.addView throws if cameraView already has a parent, so this step must
                // run only while the view is detached.
                captureFragment.fl_container.addView(captureFragment.cameraView);
                return;
            case 2:
                CaptureFragment captureFragment2 = this.fragment;
                // Recording is stopped before the button and timer are reset.
                captureFragment2.cameraView.stopRecord();
                captureFragment2.taking_img_btn.setSelected(false);
                captureFragment2.ll_time_record.setVisibility(View.GONE);
                return;
            case 3:
                Fragment fragment2 = this.fragment;
                TipDialogHelper.showTip(fragment2.getContext(), StringUtils.getString(R.string.正在加载));
                return;
            default:
                // Capture finished: hide the preview and offer save/share/gif options
                CaptureFragment captureFragment3 = this.fragment;
                captureFragment3.image_pre_view.setVisibility(View.GONE);
                captureFragment3.captureDone = true;
                RxDialog rxDialog = new RxDialog(captureFragment3.getContext(), R.style.tran_dialog);
                // Touching outside does not close the dialog, so the user has to choose one of its
                // buttons.
                rxDialog.setCanceledOnTouchOutside(false);
                View inflate = LayoutInflater.from(captureFragment3.getContext()).inflate(R.layout.view_capture_dialog, null);
                QMUIRoundButton qMUIRoundButton = (QMUIRoundButton) inflate.findViewById(R.id.save_img);
                // Each button passes its own code along with the same rxDialog: 1 for save_img, 2
                // for save_share, 3 for save_gif and 4 for save_cancel.
                qMUIRoundButton.setOnClickListener(new CaptureDialogClickListener(captureFragment3, rxDialog, 1));
                ((QMUIRoundButton) inflate.findViewById(R.id.save_share)).setOnClickListener(new CaptureDialogClickListener(captureFragment3, rxDialog, 2));
                QMUIRoundButton qMUIRoundButton2 = (QMUIRoundButton) inflate.findViewById(R.id.save_gif);
                // The gif button is made visible and given a listener only when more than one
                // frame key is stored. With zero or one frame it keeps its layout state and has no
                // listener.
                if (captureFragment3.capturedFrames.keySet().size() > 1) {
                    qMUIRoundButton2.setVisibility(View.VISIBLE);
                    qMUIRoundButton2.setOnClickListener(new CaptureDialogClickListener(captureFragment3, rxDialog, 3));
                }
                ((QMUIRoundButton) inflate.findViewById(R.id.save_cancel)).setOnClickListener(new CaptureDialogClickListener(captureFragment3, rxDialog, 4));
                rxDialog.setContentView(inflate);
                rxDialog.show();
                return;
        }
    }
}
