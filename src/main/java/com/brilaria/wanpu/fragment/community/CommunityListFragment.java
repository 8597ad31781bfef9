/*
 * Shows one pager page of community posts as a pull-to-refresh sticky-section list with a row of
 * filter buttons. The list starts as a single empty section marked as having more data to load
 * after it, and pageableList holds the paging state of what has loaded. Choosing a filter or
 * calling reloadList drops pageableList and swaps in a fresh empty section. The current filter is
 * kept as the tag of the commSearch row.
 */
package com.brilaria.wanpu.fragment.community;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilaria.wanpu.adaptor.CommunityListAdapter;
import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.wanpu.blueX.R;

import java.util.ArrayList;
import java.util.List;

public class CommunityListFragment extends BaseFragment {

    public static final int defaultTab = 0;
    public int tabIndex = defaultTab;
    public CommunityListAdapter adapter;
    @BindView(R.id.pull_to_refresh)
    public QMUIPullRefreshLayout mPullRefreshLayout;
    @BindView(R.id.section_layout)
    public QMUIStickySectionLayout mSectionLayout;
    @BindView(R.id.comm_search)
    public LinearLayout commSearch;
    public FullWidthLinearLayoutManager layoutManager;
    public PageableList pageableList;

    @Override
    public final View onCreateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_community_list, null);
        ButterKnife.bind(this, view);

        // The first filter button starts selected and the row's tag starts as 0. clickSelect later
        // replaces the tag with the clicked button's own tag.
        commSearch.getChildAt(0).setSelected(true);
        commSearch.setTag(0);
        mPullRefreshLayout.setOnPullListener(new CommunityRefreshListener(this));
        // 初始化 RecyclerView 的 LayoutManager
        layoutManager = new FullWidthLinearLayoutManager(getContext());
        mSectionLayout.setLayoutManager(layoutManager);

        // 初始化 Adapter
        adapter = new CommunityListAdapter(true);
        // These child view ids are handed to the adapter as clickable; the section callback set
        // next handles the events.
        adapter.clickViewIds = new int[]{R.id.comm_dz, R.id.comm_heal, R.id.comm_jb};
        adapter.setCallback(new CommunitySectionCallback(this));
        mSectionLayout.setAdapter(adapter, true);

        // 初始化 RecyclerView 数据

        List<QMUISection<SectionHeader, SectionItem>> initItems = new ArrayList<>();
        // Builds exactly one section with an empty header and no items.
        // setExistAfterDataToLoad(true) marks that more items follow it.
        for (int i = 0; i < 1; i++) {
            SectionHeader mSectionHeader = new SectionHeader("");
            List<SectionItem> mSectionItems = new ArrayList<>();
            QMUISection<SectionHeader, SectionItem> section = new QMUISection<>(mSectionHeader, mSectionItems);
            section.setExistAfterDataToLoad(true);
            initItems.add(section);
        }
        adapter.setData(initItems);
        return view;
    }

    /**
     * 阻止滑动返回
     */
    @Override
    public final boolean canDragBack() {
        return false;
    }

    /**
     * Resets the list to the same single empty section that onCreateView builds. It dereferences
     * adapter, so it must only run after the view exists, which CommunityFragment.onResume checks
     * by testing adapter for null.
     */
    public final void reloadList() {
        // 初始化 RecyclerView 数据

        List<QMUISection<SectionHeader, SectionItem>> initItems = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            SectionHeader mSectionHeader = new SectionHeader("");
            List<SectionItem> mSectionItems = new ArrayList<>();
            QMUISection<SectionHeader, SectionItem> section = new QMUISection<>(mSectionHeader, mSectionItems);
            section.setExistAfterDataToLoad(true);
            initItems.add(section);
        }
        // Drops the old paging state so it is not carried into the fresh section.
        pageableList = null;
        adapter.setData(initItems);
        adapter.notifyDataSetChanged();
    }

    /**
     * Radio-style selection: every child of commSearch is deselected, then the clicked button is
     * selected. Its tag becomes the row's tag, or null if the button has none, and the list is
     * reloaded.
     */
    @OnClick
    public void clickSelect(TextView bt) {
        for (int i = 0; i < commSearch.getChildCount(); i++) {
            commSearch.getChildAt(i).setSelected(false);
        }
        bt.setSelected(true);
        commSearch.setTag(bt.getTag());
        reloadList();
    }

    public CommunityListFragment() {
    }

    /**
     * tabIndex records this page's pager position; the no-argument constructor leaves it at
     * defaultTab, which is 0.
     */
    public CommunityListFragment(int _index) {
        this.tabIndex = _index;
    }

    @Override
    public final Object onLastFragmentFinish() {
        return null;
    }
}
