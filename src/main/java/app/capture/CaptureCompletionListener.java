/*
 * Runs when playback of a recorded video ends. It hides the video view, sets the fragment's
 * playFinished flag, and opens a dialog that offers only save and cancel. Save hands the same path
 * to SaveVideoClickListener. Cancel uses CaptureDialogClickListener type 0, which clears the
 * fragment's captured frames.
 */
package app.capture;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;

import com.brilaria.wanpu.fragment.media.CaptureFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tamsiree.rxui.view.dialog.RxDialog;
import com.wanpu.blueX.R;

public final class CaptureCompletionListener implements MediaPlayer.OnCompletionListener {
    public final CaptureFragment fragment;
    /**
     * Path of the video that was just played; it is what the save button copies and uploads.
     */
    public final String videoPath;

    public CaptureCompletionListener(CaptureFragment captureFragment, String str) {
        this.fragment = captureFragment;
        this.videoPath = str;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        CaptureFragment captureFragment = this.fragment;
        String path = this.videoPath;
        captureFragment.video_pre_view.setVisibility(View.GONE);
        captureFragment.playFinished = true;
        // Once playback ends, offer to save the recorded video (share and GIF options are hidden)
        RxDialog dialog = new RxDialog(captureFragment.getContext(), R.style.tran_dialog);
        // A tap outside the dialog does not close it, so the user has to choose save or cancel.
        dialog.setCanceledOnTouchOutside(false);
        View dialogView = LayoutInflater.from(captureFragment.getContext()).inflate(R.layout.view_capture_dialog, null);
        View shareButton = (QMUIRoundButton) dialogView.findViewById(R.id.save_share);
        View gifButton = (QMUIRoundButton) dialogView.findViewById(R.id.save_gif);
        // The layout's share and GIF buttons stay hidden because only saving applies to a video.
        shareButton.setVisibility(View.GONE);
        gifButton.setVisibility(View.GONE);
        ((QMUIRoundButton) dialogView.findViewById(R.id.save_img)).setOnClickListener(new SaveVideoClickListener(captureFragment, path, dialog));
        ((QMUIRoundButton) dialogView.findViewById(R.id.save_cancel)).setOnClickListener(new CaptureDialogClickListener(captureFragment, dialog, 0));
        dialog.setContentView(dialogView);
        dialog.show();
    }
}
