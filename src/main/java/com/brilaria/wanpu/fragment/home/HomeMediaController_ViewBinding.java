/*
 * Binds the home media controller's tab segment, content ViewPager2 and tab background from the
 * inflated view, after the parent binding runs. It then wires the photo button to clickPhoto
 * through a debounced listener.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.wanpu.blueX.R;
import butterknife.internal.Utils;

public class HomeMediaController_ViewBinding extends HomeController_ViewBinding {
    /**
     * Keeps the photo button that received the listener.
     */
    public View view;

    @UiThread
    public HomeMediaController_ViewBinding(HomeMediaController target, View source) {
        super(target, source);
        target.mTabSegment = Utils.castView(Utils.findRequiredView(source, R.id.tabSegment, "field 'mTabSegment'"), R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment2.class);
        target.mContentViewPager = Utils.castView(Utils.findRequiredView(source, R.id.contentViewPager, "field 'mContentViewPager'"), R.id.contentViewPager, "field 'mContentViewPager'", ViewPager2.class);
        target.tabBgSelect = Utils.castView(Utils.findRequiredView(source, R.id.tab_bg_select, "field 'tabBgSelect'"), R.id.tab_bg_select, "field 'tabBgSelect'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.taking_img_btn, "method 'clickPhoto'");
        // The listener debounces the click and then calls clickPhoto on the target.
        view.setOnClickListener(new ClickPhotoListener(target));
    }
}
