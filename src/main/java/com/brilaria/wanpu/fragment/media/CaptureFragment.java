package com.brilaria.wanpu.fragment.media;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.VideoView;

import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.model.SectionItem;

import java.util.Map;

/**
 * The capture screen. Only its type and the members its helpers outside this folder read are here
 * so far (so that the event detail's share site builds): its view, camera and capture come with
 * the capture screen's own issue.
 */
public abstract class CaptureFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /** The event captured for; null in free mode. */
    public SectionItem sectionItem;
    /** The frame overlay drawn onto the shots, and the view that shows it over the preview. */
    public Bitmap frameBitmap;
    public ImageView image_xiangkuang_view;
    /** The event's frame settings (isframe), and the local capture settings (keJian). */
    public Map frameData;
    public Map extraData;
    /** Plays a recorded clip before it is saved. */
    public VideoView video_pre_view;
}
