/*
 * Binds the events page's background row, tab segment and pager into the HomeEventController,
 * after the superclass has bound the top bar. It also attaches a click listener to the
 * event_create view that calls clickCreate. ButterKnife.bind in the controller's constructor finds
 * this class by name and runs it, and any missing id makes the lookup throw.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.wanpu.blueX.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeEventController_ViewBinding extends HomeController_ViewBinding {
    public View createView;
    
    @UiThread
    public HomeEventController_ViewBinding(HomeEventController target, View source) {
        super(target, source);
        View view;
        target.mTabSegment = Utils.castView(Utils.findRequiredView(source, R.id.tabSegment, "field 'mTabSegment'"), R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment2.class);
        target.mContentViewPager = Utils.castView(Utils.findRequiredView(source, R.id.contentViewPager, "field 'mContentViewPager'"), R.id.contentViewPager, "field 'mContentViewPager'", ViewPager2.class);
        target.tabBgSelect = Utils.castView(Utils.findRequiredView(source, R.id.tab_bg_select, "field 'tabBgSelect'"), R.id.tab_bg_select, "field 'tabBgSelect'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.event_create, "method 'clickCreate'");
        createView = view;
        // Taps that come too quickly after a previous one are dropped, so one quick burst opens a
        // single creation page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.clickCreate(clicked);
                
            }
        });
        
        
    }
    
}
