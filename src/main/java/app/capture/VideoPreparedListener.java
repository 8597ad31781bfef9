/*
 * Installs the matching VideoInfoListener once a MediaPlayer is prepared, so that the resize on
 * first render runs for that player. Type 0 casts the fragment to CaptureFragment, and any other
 * type casts it to PhotosDetailsFragment. The same type number is passed on, so both listeners
 * agree on the screen.
 */
package app.capture;

import android.media.MediaPlayer;

import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.fragment.media.CaptureFragment;
import com.brilaria.wanpu.fragment.media.PhotosDetailsFragment;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int type;
    public final BaseFragment fragment;

    public VideoPreparedListener(BaseFragment baseFragment, int checkingType) {
        this.type = checkingType;
        this.fragment = baseFragment;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // A type other than 0 needs a PhotosDetailsFragment; passing another fragment throws on
        // the cast.
        if (this.type != 0) {
            PhotosDetailsFragment photosDetailsFragment = (PhotosDetailsFragment) this.fragment;
            mediaPlayer.setOnInfoListener(new VideoInfoListener(photosDetailsFragment, 1));
        } else {
            CaptureFragment captureFragment = (CaptureFragment) this.fragment;
            mediaPlayer.setOnInfoListener(new VideoInfoListener(captureFragment, 0));
        }
    }
}
