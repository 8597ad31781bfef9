/*
 * Builds the media page of the home screen: a three-tab strip (latest, groups, events) over a
 * ViewPager2 paged by a PageRecyclerViewAdapter, with a scan button and a share-code help link.
 * Each tab has a background view in tabBgSelect with the same index. The backgrounds start white,
 * and TabSelectedListener then tints the selected one in the main color. The events page is an
 * EventListFragment built with -1 and with showActive on. A scan starts QrScanActivity through the
 * host fragment's resultLauncher, which gets the result.
 */
package com.brilaria.wanpu.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import com.brilaria.wanpu.activity.QrScanActivity;
import com.brilaria.wanpu.adaptor.PageRecyclerViewAdapter;
import com.brilaria.wanpu.fragment.community.ClickDispatcher;
import com.brilaria.wanpu.fragment.media.CaptureFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.wanpu.blueX.R;

import app.event.FragmentList;
import util.StringUtils;

/**
 * 首页 -> 媒体 页面: the member's latest photos, the photos by group, and the events in progress
 * (FragmentList), as tabs like the events page's; a scan entry for a share code, and its help.
 */
public class HomeMediaController extends HomeController {
    public LinearLayout tabBgSelect;
    public QMUITabSegment2 mTabSegment;
    public ViewPager2 mContentViewPager;

    public PageRecyclerViewAdapter adapter;

    public HomeMediaController(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.view_media, this);
        ButterKnife.bind(this, view);

        // tabBgSelect needs a child for every tab index. The listener below looks backgrounds up
        // by tab index with no bounds check.
        for (int i = 0; i < tabBgSelect.getChildCount(); i++) {
            tabBgSelect.getChildAt(i).getBackground().setTint(Color.WHITE);
        }
        // the third page lists the events in progress; a row opens its share site
        EventListFragment events = new EventListFragment(-1);
        // This is set before the fragment reaches the adapter, so the page is built already
        // showing the events in progress.
        events.showActive = true;
        adapter = new PageRecyclerViewAdapter((FragmentActivity) getContext());
        adapter.setPages(new FragmentList(events));
        mContentViewPager.setAdapter(adapter);
        // The pager does not save its own view state with the hierarchy. Its pages come from the
        // adapter set just above.
        mContentViewPager.setSaveEnabled(false);

        QMUITabBuilder builder = mTabSegment.tabBuilder();
        builder.setTypeface(Typeface.DEFAULT, null);
        builder.setTextSize(QMUIDisplayHelper.dp2px(getContext(), 13), QMUIDisplayHelper.dp2px(getContext(), 13));
        int color = getResources().getColor(R.color.app_btn_color, getContext().getTheme());
        // Normal and selected text share one color and one size (13dp). The selected tab therefore
        // stands out only through its background tint.
        builder.setNormalColor(color);
        builder.setSelectColor(color);
        for (int text : new int[]{R.string.最新, R.string.分组, R.string.活动}) {
            builder.setText(StringUtils.getString(text));
            mTabSegment.addTab(builder.build(getContext()));
        }
        // This comes after all three addTab calls, so the segment builds its tab views from the
        // full list.
        mTabSegment.notifyDataChanged();
        mTabSegment.setMode(QMUITabSegment2.MODE_FIXED);
        mTabSegment.addOnTabSelectedListener(new TabSelectedListener());
        // Tab taps and pager swipes now move together. Tab index i is page i, and page i's
        // background is tabBgSelect child i.
        mTabSegment.setupWithViewPager(mContentViewPager);

        View scan = mTopBar.addRightImageButton(R.mipmap.scan, true, View.generateViewId());
        scan.setContentDescription(StringUtils.getString(R.string.请扫描正确的分享码));
        // The scan result goes to the host fragment's launcher, not to this view, so fragment must
        // be set before a tap.
        scan.setOnClickListener(v -> fragment.resultLauncher.launch(new Intent(getContext(), QrScanActivity.class)));
        findViewById(R.id.share_code_help).setOnClickListener(new ShareCodeClickListener());
    }

    /** Opens the capture screen in free mode. */
    public void clickPhoto(View v) {
        openFragment(new CaptureFragment());
    }

    /** "How to get a share code": the help dialog (ClickDispatcher kind 2). */
    public final class ShareCodeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            new ClickDispatcher(this, 2).onClick(v);
        }
    }

    /** Tints the selected tab's background, as the events page does. */
    public final class TabSelectedListener implements QMUIBasicTabSegment.OnTabSelectedListener {
        @Override
        public void onTabSelected(int index) {
            // Tinting here and in onTabUnselected keeps exactly one tab background in the main
            // color once a tab has been selected.
            tabBgSelect.getChildAt(index).getBackground().setTint(getResources().getColor(R.color.app_color_main));
        }

        @Override
        public void onTabUnselected(int index) {
            tabBgSelect.getChildAt(index).getBackground().setTint(getResources().getColor(R.color.app_color_white));
        }

        @Override
        public void onTabReselected(int index) {
        }

        @Override
        public void onDoubleTap(int index) {
        }
    }
}
