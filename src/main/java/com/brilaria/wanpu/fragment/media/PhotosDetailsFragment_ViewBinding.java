/*
 * Binds the detail fragment's pager, top bar, share bar and video preview fields to views found by
 * id in the inflated layout; ButterKnife.bind locates this class by its name. Each lookup throws
 * an exception when the id is missing or the view has another type, and unbind releases nothing.
 */
package com.brilaria.wanpu.fragment.media;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brilaria.wanpu.view.ShareItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.wanpu.blueX.R;
import butterknife.internal.Utils;

public class PhotosDetailsFragment_ViewBinding implements Unbinder {

    @UiThread
    public PhotosDetailsFragment_ViewBinding(final PhotosDetailsFragment mediaFragment, View source) {

        // The string names the field in the error raised when the view is absent or of the wrong
        // class.
        View view = Utils.findRequiredView(source, R.id.pager, "field 'mViewPager'");
        mediaFragment.mViewPager = Utils.castView(view, R.id.pager, "field 'mViewPager'", QMUIViewPager.class);
        view = Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'");
        mediaFragment.mTopBar = Utils.castView(view, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        view = Utils.findRequiredView(source, R.id.share_tool, "field 'shareTool'");
        mediaFragment.shareTool = Utils.castView(view, R.id.share_tool, "field 'shareTool'", ShareItemView.class);
        view = Utils.findRequiredView(source, R.id.video_pre_view, "field 'video_pre_view'");
        mediaFragment.video_pre_view = Utils.castView(view, R.id.video_pre_view, "field 'video_pre_view'", VideoView.class);

    }

    @Override
    public void unbind() {
    }
}
