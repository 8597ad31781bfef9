/*
 * Resizes a video view to the screen width once its first frame renders, and then dismisses the
 * loading tip. Type 0 works on the capture screen's video view and any other type on the details
 * screen's. The two branches are otherwise the same. VideoPreparedListener installs it with the
 * matching type.
 */
package app.capture;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.fragment.media.CaptureFragment;
import com.brilaria.wanpu.fragment.media.PhotosDetailsFragment;

import app.core.Geometry;
import app.core.TipDialogHelper;

import java.util.Objects;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public final int type;
    public final BaseFragment fragment;

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        int i3 = this.type;
        if (i3 == 0) {
            CaptureFragment captureFragment = (CaptureFragment) this.fragment;
            Objects.requireNonNull(captureFragment);
            // The value 3 is MediaPlayer's video-rendering-start code; other info codes are
            // returned as handled without resizing.
            if (3 != i) {
                return true;
            }
            // Scale = screen width / video width; with a 1080-wide screen and a 720x1280 video the
            // scale is 1.5, so the height becomes 1920.
            double screenWidth = ((double) Geometry.getScreenWidth(captureFragment.getContext())) / (((double) mediaPlayer.getVideoWidth()) * 1.0d);
            int videoHeight = mediaPlayer.getVideoHeight();
            ViewGroup.LayoutParams layoutParams = captureFragment.video_pre_view.getLayoutParams();
            // Only the height is changed; the product is truncated to an int.
            layoutParams.height = (int) (((double) videoHeight) * screenWidth);
            captureFragment.video_pre_view.setLayoutParams(layoutParams);
            TipDialogHelper.dismissTip();
            // Returning true marks every info event as handled.
            return true;
        } else {
            PhotosDetailsFragment photosDetailsFragment = (PhotosDetailsFragment) this.fragment;
            Objects.requireNonNull(photosDetailsFragment);
            if (3 != i) {
                return true;
            }
            double screenWidth2 = ((double) Geometry.getScreenWidth(photosDetailsFragment.getContext())) / (((double) mediaPlayer.getVideoWidth()) * 1.0d);
            int videoHeight2 = mediaPlayer.getVideoHeight();
            ViewGroup.LayoutParams layoutParams2 = photosDetailsFragment.video_pre_view.getLayoutParams();
            layoutParams2.height = (int) (((double) videoHeight2) * screenWidth2);
            photosDetailsFragment.video_pre_view.setLayoutParams(layoutParams2);
            TipDialogHelper.dismissTip();
            return true;
        }
    }

    public VideoInfoListener(BaseFragment fragment,int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
