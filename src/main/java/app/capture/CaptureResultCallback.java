/*
 * Receives two-argument results from image and upload steps, switching on a type number. Type 0
 * takes a chosen frame image and its path for the capture screen. Type 1 takes an uploaded key and
 * a number, records them as a saved media record, and clears the captured frames. The default
 * applies an image and path to the event settings screen. The fragment field is cast to the
 * concrete screen that each branch needs.
 */
package app.capture;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.fragment.event.EventSetingFragment;
import com.brilaria.wanpu.fragment.media.CaptureFragment;

import app.core.ImageLoader;
import util.MapUtils;
import util.StringUtils;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

public final class CaptureResultCallback implements Function2 {
    public final int type;
    public final BaseFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:{
                CaptureFragment captureFragment = (CaptureFragment) this.fragment;
                Bitmap bitmap = (Bitmap) obj;
                String str = (String) obj2;
                ((ImageView) captureFragment.lv_xiangkuang.getChildAt(0)).setImageBitmap(bitmap);
                captureFragment.frameBitmap = bitmap;
                // The overlay is shown only when the keJian setting equals 1; any other value
                // hides it, while the bitmap is still kept in frameBitmap.
                if (MapUtils.getInt(captureFragment.settings, "keJian") == 1) {
                    captureFragment.image_xiangkuang_view.setVisibility(View.VISIBLE);
                    captureFragment.image_xiangkuang_view.setImageBitmap(captureFragment.frameBitmap);
                } else {
                    captureFragment.image_xiangkuang_view.setVisibility(View.GONE);
                }
                // The path is written into the settings map, so saving the settings later persists
                // this choice.
                captureFragment.settings.put("xiangKuang", str);
                break;
            }
            case 1:{
                CaptureFragment captureFragment = (CaptureFragment) this.fragment;
                String str3 = (String) obj;
                Long l2 = (Long) obj2;
                Objects.requireNonNull(captureFragment);
                // The Long becomes a decimal string, so 1234 is passed as "1234"; no follow-up
                // callback is given.
                captureFragment.saveMediaRecord(str3, l2 + "", null);
                captureFragment.capturedFrames.clear();
                return null;
            }
            default:{
                EventSetingFragment fragment = (EventSetingFragment) this.fragment;
                Bitmap bitmap2 = (Bitmap) obj;
                String str5 = (String) obj2;
                // The bitmap is shown at once, and the same view is then loaded again from the
                // path text.
                fragment.create_xk.setImageBitmap(bitmap2);
                ImageLoader.loadWithCallback(StringUtils.toText(str5), fragment.create_xk, null);
                fragment.imagePath = str5;
                return null;
            }
        }
        return null;
    }

    public CaptureResultCallback(BaseFragment fragment,int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
