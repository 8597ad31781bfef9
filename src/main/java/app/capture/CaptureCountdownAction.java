/*
 * Runs one tick of a CaptureFragment countdown by lowering the fragment's countdown field. When
 * the count reaches zero or below, it shows a preview bitmap and schedules the finish step.
 * Otherwise it asks the fragment to continue the countdown.
 */
package app.capture;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.brilaria.wanpu.fragment.media.CaptureFragment;

import kotlin.jvm.functions.Function0;

public final class CaptureCountdownAction implements Function0 {
    public final CaptureFragment fragment;

    public CaptureCountdownAction(CaptureFragment captureFragment) {
        this.fragment = captureFragment;
    }

    @Override
    public final Object invoke() {
        CaptureFragment captureFragment = this.fragment;
        captureFragment.countdown--;
        if (captureFragment.countdown <= 0) {
            captureFragment.event_view.setVisibility(View.GONE);
            captureFragment.capturedFrames.size();
            Bitmap bitmap = captureFragment.buildPreviewBitmap();
            captureFragment.image_pre_view.setVisibility(View.VISIBLE);
            captureFragment.image_pre_view.setImageBitmap(bitmap);
            // Action 4 lands in the default branch of CaptureUiTask. That branch hides the preview
            // and opens the save dialog 3000 ms after the preview appears.
            new Handler().postDelayed(new CaptureUiTask(captureFragment, 4), 3000L);
        } else {
            captureFragment.continueCountdown();
        }
        return null;
    }
}
