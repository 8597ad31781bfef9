/*
 * Handles the result of a video upload, which arrives as a key string and a Long. Both types
 * record the result with saveMediaRecord and post an EventMessage carrying 500000, tagged with the
 * key, on the default EventBus. Type 0 expects the payload to be the local video path and also
 * stores key to local path in the videoCache preferences. PhotosPagerAdapter reads that mapping to
 * play the local file instead of streaming it. The default type expects the payload to be a
 * Function1, which is passed on to saveMediaRecord.
 */
package app.capture;

import com.brilaria.wanpu.fragment.media.CaptureFragment;

import app.core.PrefsCache;
import app.event.EventMessage;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.greenrobot.eventbus.EventBus;

public final class CaptureVideoCallback implements Function2 {
    public final int type;
    public final CaptureFragment fragment;
    /**
     * A String for type 0 and a Function1 for the default branch; a mismatch throws on the cast.
     */
    public final Object payload;

    public CaptureVideoCallback(CaptureFragment captureFragment, Object obj, int type) {
        this.type = type;
        this.fragment = captureFragment;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:{
                CaptureFragment captureFragment = this.fragment;
                String str = (String) this.payload;
                String str2 = (String) obj;
                Long l2 = (Long) obj2;
                // The uploaded key maps to the local file, so a later view of that key can play
                // the file from disk.
                PrefsCache.getInstance(captureFragment.getContext(), "videoCache").put2(str2, str);
                // String concatenation turns the Long into decimal text, for example 5000 becomes
                // "5000".
                captureFragment.saveMediaRecord(str2, l2 + "", null);
                // Both cases post a EventMessage with 500000, tagged with the uploaded key.
                EventMessage<Integer> message = new EventMessage<>(Integer.valueOf(500000));
                message.tag = str2;
                EventBus.getDefault().post(message);
                return null;
            }
            default:{
                CaptureFragment captureFragment = this.fragment;
                Function1 function1 = (Function1) this.payload;
                String str4 = (String) obj;
                Long l3 = (Long) obj2;
                Objects.requireNonNull(captureFragment);
                captureFragment.saveMediaRecord(str4, l3 + "", function1);
                EventMessage<Integer> message2 = new EventMessage<>(Integer.valueOf(500000));
                message2.tag = str4;
                EventBus.getDefault().post(message2);
                return null;
            }
        }
    }
}
