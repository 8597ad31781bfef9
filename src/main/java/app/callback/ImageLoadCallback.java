package app.callback;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import app.capture.PhotosPagerAdapter;
import kotlin.jvm.functions.Function1;

/**
 * A picture of the media detail's pager has loaded: its view takes the page's width at the
 * picture's aspect ratio, as VideoInfoListener sizes a video.
 */
public final class ImageLoadCallback implements Function1<Drawable, Object> {
    public final PhotosPagerAdapter adapter;
    public final int kind;

    public ImageLoadCallback(PhotosPagerAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Drawable picture) {
        if (adapter.fragment.snapshotView != null && picture.getIntrinsicWidth() > 0) {
            int width = adapter.fragment.mViewPager.getWidth();
            ViewGroup.LayoutParams params = adapter.fragment.snapshotView.getLayoutParams();
            params.height = width * picture.getIntrinsicHeight() / picture.getIntrinsicWidth();
            adapter.fragment.snapshotView.setLayoutParams(params);
        }
        return null;
    }
}
