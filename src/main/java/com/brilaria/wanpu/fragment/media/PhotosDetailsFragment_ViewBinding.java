package com.brilaria.wanpu.fragment.media;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brilaria.wanpu.view.ShareItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.wanpu.blueX.R;

import e.c;

public class PhotosDetailsFragment_ViewBinding implements Unbinder {

    @UiThread
    public PhotosDetailsFragment_ViewBinding(final PhotosDetailsFragment mediaFragment, View source) {

        // These ids must match the @BindView ids on PhotosDetailsFragment, or a field gets the
        // wrong view.
        View view = c.c(source, R.id.pager, "field 'mViewPager'");
        mediaFragment.mViewPager = c.b(view, R.id.pager, "field 'mViewPager'", QMUIViewPager.class);
        View view3 = c.c(source, R.id.topbar, "field 'mTopBar'");
        mediaFragment.mTopBar = c.b(view3, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        View view2 = c.c(source, R.id.share_tool, "field 'shareTool'");
        mediaFragment.shareTool = c.b(view2, R.id.share_tool, "field 'shareTool'", ShareItemView.class);
        View view4 = c.c(source, R.id.video_pre_view, "field 'video_pre_view'");
        mediaFragment.video_pre_view = c.b(view4, R.id.video_pre_view, "field 'video_pre_view'", VideoView.class);

    }

    /**
     * Does nothing, so the fragment keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
