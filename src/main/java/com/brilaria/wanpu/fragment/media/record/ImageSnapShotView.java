/*
 * A RelativeLayout that inflates the snapshot layout into itself and keeps the photo ImageView
 * from that layout in a public field, so callers can set the image directly.
 */
package com.brilaria.wanpu.fragment.media.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wanpu.blueX.R;

public class ImageSnapShotView extends RelativeLayout {
    public ImageView imageView;

    public ImageSnapShotView(Context context) {
        super(context);
        initView();
    }

    public ImageSnapShotView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public ImageSnapShotView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }

    /**
     * Every constructor ends here, so imageView is set whether the view is built in code or
     * inflated from XML.
     */
    public final void initView() {
        View.inflate(getContext(), R.layout.ugckit_image_snap_shot_view, this);
        this.imageView = findViewById(R.id.iv_snapshot_photo);
    }
}
