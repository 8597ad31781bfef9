/*
 * Hosts the community screen: a top bar, a ViewPager2 whose pages come from CommunityFragmentList,
 * and a three-tab QMUI segment linked to that pager. onCreateView inflates and binds the views,
 * then builds the pager adapter and the tabs, which onResume and the tab listener both read later.
 * The tab listener tints the child at the same index in tabBgSelect, so that row needs at least as
 * many children as there are tabs. On resume, the list on the selected page is reloaded.
 */
package com.brilaria.wanpu.fragment.community;

import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.wanpu.QDMainActivity;
import com.brilaria.wanpu.adaptor.PageRecyclerViewAdapter;
import com.brilaria.wanpu.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.wanpu.blueX.R;
import util.StringUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import java.lang.reflect.Field;

public class CommunityFragment extends BaseFragment {
    @BindView(R.id.tabSegment)
    public QMUITabSegment2 mTabSegment;
    @BindView(R.id.contentViewPager)
    public ViewPager2 mContentViewPager;
    @BindView(R.id.tab_bg_select)
    public LinearLayout tabBgSelect;
    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;
    public static final int defaultIndex = 0;
    public PageRecyclerViewAdapter adapter;

    @Override
    public final View onCreateView() {
        FrameLayout layout = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_community_yellow, null);
        ButterKnife.bind(this, layout);
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> popBackStack());
        mTopBar.setTitle(StringUtils.getString(R.string.社区));
        ContextWrapper localizedContext = QDMainActivity.localizedContext;
        // Every tab background starts tinted white. TabSelectListener recolors one whenever a tab
        // is selected or unselected.
        for(int i=0;i<tabBgSelect.getChildCount();i++){
            tabBgSelect.getChildAt(i).getBackground().setTint(Color.WHITE);
        }
        CommunityFragmentList fragmentList=new CommunityFragmentList();
        adapter = new PageRecyclerViewAdapter((FragmentActivity) getContext());
        adapter.setPages(fragmentList);
        mContentViewPager.setAdapter(adapter);
        // Reaches ViewPager2's private inner RecyclerView by reflection and quadruples its touch
        // slop, so a slop of 8 becomes 32 and a drag must travel four times as far before the
        // pager swipes. If a field name is absent, the stack trace is printed and the default slop
        // stays.
        try {
            Field field = ViewPager2.class.getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) field.get(mContentViewPager);
            Field touchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlop.setAccessible(true);
            int mTouchSlop = (int) touchSlop.get(recyclerView);
            touchSlop.set(recyclerView, mTouchSlop * 4);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Stops the pager from saving and restoring its own view state.
        mContentViewPager.setSaveEnabled(false);

        QMUITabBuilder builder =mTabSegment.tabBuilder();

        builder.setTypeface(null, Typeface.DEFAULT);
        // Normal and selected text both use 15dp converted to pixels.
        int lr = QMUIDisplayHelper.dp2px(getContext(),15);
        int lr2 = QMUIDisplayHelper.dp2px(getContext(),15);
        builder.setTextSize(lr, lr2);
        // Normal and selected colors are the same resource, so selection shows only through the
        // tinted backgrounds in tabBgSelect.
        builder.setNormalColor(getResources().getColor(R.color.app_btn_color));
        builder.setSelectColor(getResources().getColor(R.color.app_btn_color));
        ContextWrapper tabContext = QDMainActivity.localizedContext;
        // Three tabs are added in order as indices 0 to 2. The tab listener uses those same
        // indices to pick children of tabBgSelect.
        builder.setText(StringUtils.getString(R.string.所有));
        mTabSegment.addTab(builder.build(getContext()));
        builder.setText(StringUtils.getString(R.string.精选));
        mTabSegment.addTab(builder.build(getContext()));
        builder.setText(StringUtils.getString(R.string.关注用户));
        mTabSegment.addTab(builder.build(getContext()));
        mTabSegment.notifyDataChanged();
        mTabSegment.setMode(1);
        mTabSegment.addOnTabSelectedListener(new TabSelectListener());
        // Linking last keeps tab taps and page swipes following each other.
        mTabSegment.setupWithViewPager(mContentViewPager);
        return layout;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The page at the selected tab index is cast, so every page must be a
        // CommunityListFragment. Its adapter stays null until that page has created its view, and
        // then nothing is reloaded.
        CommunityListFragment communityListFragment = (CommunityListFragment) adapter.pages.get(mTabSegment.getSelectedIndex());
        if(communityListFragment.adapter!=null){
            communityListFragment.reloadList();
        }
    }

    /**
     * 阻止滑动返回
     */
    @Override
    public final boolean canDragBack() {
        return false;
    }

    /**
     * Bound to the event_create view by CommunityFragment_ViewBinding; it ignores the view and
     * opens PublishCommunityFragment.
     */
    @OnClick
    public void gotoPublish(View v) {
        startFragment(new PublishCommunityFragment());
    }


    @Override
    public final Object onLastFragmentFinish() {
        return null;
    }

    /**
     * Keeps tabBgSelect in step with the selection. The unselected tab's background gets
     * app_color_white, the selected one gets app_color_main, and reselecting a tab clears its sign
     * count view.
     */
    public final class TabSelectListener implements QMUIBasicTabSegment.OnTabSelectedListener {
        @Override
        public final void onDoubleTap(int index) {

        }

        @Override
        public final void onTabReselected(int index) {

            mTabSegment.clearSignCountView(index);
        }

        @Override
        public final void onTabUnselected(int index) {
            ContextWrapper context = QDMainActivity.localizedContext;
            tabBgSelect.getChildAt(index).getBackground().setTint(getResources().getColor(R.color.app_color_white));
        }

        @Override
        public final void onTabSelected(int index) {
            ContextWrapper context = QDMainActivity.localizedContext;
            tabBgSelect.getChildAt(index).getBackground().setTint(getResources().getColor(R.color.app_color_main));
        }
    }

}
