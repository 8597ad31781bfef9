package app.capture;

import android.media.MediaPlayer;

import com.brilaria.wanpu.fragment.media.PhotosDetailsFragment;
import com.tamsiree.rxkit.RxBeepTool;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * NO_OP does nothing on completion. BEEP, like any nonzero type, passes the player to
     * RxBeepTool.a.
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
        } else {
            RxBeepTool.a(mediaPlayer);
        }
    }
}
