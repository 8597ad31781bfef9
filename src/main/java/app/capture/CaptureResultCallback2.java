/*
 * A Function1 whose action code decides how the received value is used. Codes 0 and 1 treat the
 * value as a frame Drawable for a CaptureFragment. When it is a BitmapDrawable, its bitmap is
 * stored in frameBitmap, and then a flag decides whether the frame overlay view shows it. Any
 * other code treats the value as an EventDetailFragment's top bar and adds a share button to it.
 * The fragment and extra fields are cast according to the action, so the caller must pass types
 * that match the code.
 */
package app.capture;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import util.MapUtils;
import util.StringUtils;
import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.fragment.WebViewFragment;
import com.brilaria.wanpu.fragment.event.EventDetailFragment;
import com.brilaria.wanpu.fragment.event.ShareClickListener;
import com.brilaria.wanpu.fragment.media.CaptureFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wanpu.blueX.R;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class CaptureResultCallback2 implements Function1 {
    /**
     * Chooses the branch in invoke: 0 reads the overlay flag from frameData, 1 reads it from
     * extraData, and any other value builds the share button.
     */
    public final int action;
    public final BaseFragment fragment;
    public final Object extra;

    public CaptureResultCallback2(BaseFragment fragment, Object extra, int action) {
        this.action = action;
        this.fragment = fragment;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                CaptureFragment captureFragment = (CaptureFragment) baseFragment;
                Drawable drawable = (Drawable) obj;
                Objects.requireNonNull(captureFragment);
                // A drawable of any other type leaves frameBitmap at its earlier value, and the
                // overlay then shows that earlier bitmap.
                if (drawable instanceof BitmapDrawable) {
                    captureFragment.frameBitmap = ((BitmapDrawable) drawable).getBitmap();
                }
                // The isframe entry is parsed as an int. A value of 1 shows the overlay and any
                // other number hides it. A non-numeric string makes parseInt throw
                // NumberFormatException.
                if (Integer.parseInt(StringUtils.asString(captureFragment.frameData.get("isframe"))) == 1) {
                    captureFragment.image_xiangkuang_view.setVisibility(View.VISIBLE);
                    captureFragment.image_xiangkuang_view.setImageBitmap(captureFragment.frameBitmap);
                    return null;
                }
                captureFragment.image_xiangkuang_view.setVisibility(View.GONE);
                return null;
            case 1:
                CaptureFragment captureFragment2 = (CaptureFragment) baseFragment;
                Drawable drawable2 = (Drawable) obj;
                Objects.requireNonNull(captureFragment2);
                if (drawable2 instanceof BitmapDrawable) {
                    captureFragment2.frameBitmap = ((BitmapDrawable) drawable2).getBitmap();
                }
                // Uses the same visibility rule as action 0, but the flag is the keJian entry of
                // extraData, read through MapUtils.getInt.
                if (MapUtils.getInt(captureFragment2.extraData, "keJian") == 1) {
                    captureFragment2.image_xiangkuang_view.setVisibility(View.VISIBLE);
                    captureFragment2.image_xiangkuang_view.setImageBitmap(captureFragment2.frameBitmap);
                    return null;
                }
                captureFragment2.image_xiangkuang_view.setVisibility(View.GONE);
                return null;
            default:
                EventDetailFragment eventDetailFragment = (EventDetailFragment) baseFragment;
                // extra is read only in this branch. It must be the WebViewFragment that the share
                // listener works with.
                WebViewFragment webViewFragment = (WebViewFragment) this.extra;
                Objects.requireNonNull(eventDetailFragment);
                // View.generateViewId supplies an id that does not clash with ids already in the
                // layout.
                View shareButton = ((QMUITopBarLayout) obj).addRightImageButton(R.mipmap.event_share, true, View.generateViewId());
                shareButton.setContentDescription(StringUtils.getString(R.string.分享站));
                shareButton.setOnClickListener(new ShareClickListener(eventDetailFragment, webViewFragment));
                // This branch returns 0, while both drawable branches return null.
                return 0;
        }
    }
}
