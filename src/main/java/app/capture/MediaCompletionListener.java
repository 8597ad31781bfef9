package app.capture;

import android.media.MediaPlayer;

import com.brilaria.wanpu.fragment.media.PhotosDetailsFragment;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * NO_OP and BEEP do nothing on completion (BEEP handed the player to RxTool's private beep
     * lambda, which no public RxTool API has).
     */
    public static final MediaCompletionListener NO_OP = new MediaCompletionListener(0);
    public static final MediaCompletionListener BEEP = new MediaCompletionListener(1);
    public final int type;

    public MediaCompletionListener(int i) {
        this.type = i;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.type;
        if (i == 0) {
            int i2 = PhotosDetailsFragment.DEFAULT_CODE;
        }
    }
}
