/*
 * Builds a two-tab music screen. It inflates the layout, binds the views, fills a ViewPager2 with
 * pages from CommunityFragmentList and links the pager to a QMUI tab segment. Tab events tint the
 * child of tabBgSelect at the same index, so the tab order, the page order and that layout's
 * children must stay aligned. The kotlin_readme button, wired by MyMusicFragment_ViewBinding,
 * jumps to page 0 and resets that page's list to one empty section.
 */
package com.brilaria.wanpu.fragment.my;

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

import com.brilaria.wanpu.adaptor.PageRecyclerViewAdapter;
import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.fragment.community.CommunityFragmentList;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.wanpu.blueX.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import util.StringUtils;

public class MyMusicFragment extends BaseFragment {

    /**
     * Set in onCreateView and read back by kotlinReadmeMusice for page 0. It is null until the
     * view has been created.
     */
    public PageRecyclerViewAdapter pagerAdapter;

    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;

    @BindView(R.id.tabSegment)
    public QMUITabSegment2 mTabSegment;

    @BindView(R.id.contentViewPager)
    public ViewPager2 mContentViewPager;

    @BindView(R.id.tab_bg_select)
    public LinearLayout tabBgSelect;

    @BindView(R.id.kotlin_readme)
    public QMUIRoundButton kotlinReadme;

    public static final int initialIndex = 0;

    public boolean initialized = false;

    @Override
    public final View onCreateView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // With a null parent, the root's layout params from the XML are not applied. The returned
        // FrameLayout becomes the fragment's view.
        FrameLayout frameLayout = (FrameLayout) layoutInflater.inflate(R.layout.fragment_my_music_yellow, null);

        // Binding must come before every use of mTopBar, tabBgSelect, mContentViewPager and
        // mTabSegment below, because they are null until then.
        ButterKnife.bind(this, frameLayout);

        // The back button pops this fragment off the stack.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                popBackStack();
            }
        });
        mTopBar.setTitle(StringUtils.getString(R.string.我的音乐));


        // Every tab background starts white before any selection event. A child with a null
        // background would throw here.
        for(int i=0;i<tabBgSelect.getChildCount();i++){
            tabBgSelect.getChildAt(i).getBackground().setTint(Color.WHITE);
        }

        CommunityFragmentList pages = new CommunityFragmentList(this);

        // getContext() is cast to FragmentActivity, so the fragment must be hosted by one.
        pagerAdapter = new PageRecyclerViewAdapter((FragmentActivity) getContext());
        pagerAdapter.setPages(pages);
        mContentViewPager.setAdapter(pagerAdapter);
        // Reflection reaches ViewPager2's inner RecyclerView and multiplies its touch slop by 4,
        // so a slop of 8 px becomes 32 px and a drag must travel farther before paging starts. If
        // either private field is missing or inaccessible, the stack trace is printed and the
        // pager keeps its default slop.
        try {
            Field field = ViewPager2.class.getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) field.get(mContentViewPager);
            Field mTouchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlop.setAccessible(true);
            int mTouchSlopValue = (int) mTouchSlop.get(recyclerView);
            //设置滑动灵敏度，数值越大越不好划动
            mTouchSlop.set(recyclerView, mTouchSlopValue*4);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // With saving off, the pager does not restore its own state, such as the current page,
        // when the view is recreated.
        mContentViewPager.setSaveEnabled(false);

        QMUITabBuilder builder = mTabSegment.tabBuilder();
        Typeface typeface = Typeface.DEFAULT;
        builder.setTypeface(null, typeface);
        // Normal and selected sizes are both 15sp, so selecting a tab does not change its text
        // size.
        int normalTextSize = QMUIDisplayHelper.sp2px(getContext(), 15);
        int selectedTextSize = QMUIDisplayHelper.sp2px(getContext(), 15);
        builder.setTextSize(normalTextSize, selectedTextSize);

        // Normal and selected colors are the same, so the only visible sign of selection is the
        // tint on tabBgSelect's children.
        builder.setNormalColor(getResources().getColor(R.color.app_btn_color));
        builder.setSelectColor(getResources().getColor(R.color.app_btn_color));

        // The builder is reused, and only the text changes between the two tabs, so both share the
        // styling above. Tab order matches page indexes 0 and 1.
        builder.setText(StringUtils.getString(R.string.本地歌曲));
        mTabSegment.addTab(builder.build(getContext()));
        builder.setText(StringUtils.getString(R.string.网络歌曲));
        mTabSegment.addTab(builder.build(getContext()));
        // notifyDataChanged makes the segment show the two tabs just added.
        mTabSegment.notifyDataChanged();
        mTabSegment.setMode(QMUIBasicTabSegment.MODE_FIXED);

        mTabSegment.addOnTabSelectedListener(new TabSelectListener());
        mTabSegment.setupWithViewPager(mContentViewPager);

        return frameLayout;
    }

    /**
     * onTabUnselected tints the background at index with app_color_white and onTabSelected with
     * app_color_main. An index past tabBgSelect's child count gives null and throws.
     */
    public final class TabSelectListener implements QMUIBasicTabSegment.OnTabSelectedListener {
        @Override
        public final void onDoubleTap(int index) {
        }

        @Override
        public final void onTabReselected(int index) {
            // Reselecting a tab only clears its sign count badge and leaves the background tint as
            // it is.
            mTabSegment.clearSignCountView(index);
        }

        @Override
        public final void onTabUnselected(int index) {
            tabBgSelect.getChildAt(index).getBackground().setTint(getResources().getColor(R.color.app_color_white));
        }

        @Override
        public final void onTabSelected(int index) {
            tabBgSelect.getChildAt(index).getBackground().setTint(getResources().getColor(R.color.app_color_main));
        }
    }

    /**
     * Returning false turns off drag-to-go-back for this screen.
     */
    @Override
    public final boolean canDragBack() {
        return false;
    }

    @Override
    public final Object onLastFragmentFinish() {
        return null;
    }


    /**
     * The annotation carries no id here. The click reaches this method through the kotlin_readme
     * listener that MyMusicFragment_ViewBinding attaches.
     */
    @OnClick
    public void kotlinReadmeMusice() {

        // Moves to page 0 first, then rebuilds that page's data.
        mContentViewPager.setCurrentItem(0);

        // The result is cast to MusicListFragment, so page 0 must be of that type or this throws
        // ClassCastException.
        MusicListFragment musicListFragment = (MusicListFragment) pagerAdapter.createFragment(0);
        // The old sections are dropped and replaced by a single section with an empty header and
        // no items.
        musicListFragment.sections.clear();
        QMUISection<SectionHeader, SectionItem> section =
                new QMUISection<>(new SectionHeader(""), new ArrayList<SectionItem>());
        // Marks the section as having more data to load after its items.
        section.setExistAfterDataToLoad(true);
        musicListFragment.sections.add(section);

        // The adapter is handed the same sections list that was just rebuilt.
        musicListFragment.adapter.setData(musicListFragment.sections);
    }
}
