/*
 * Hosts a sticky-section grid whose contents depend on the ContentPage it is built for, with
 * pull-to-refresh and an optional top bar. onCreateView binds the views, uses one column for EVENT
 * and two otherwise, installs the section adapter and starts a refresh at once. refreshSections
 * either installs a single empty section for the adapter to fill through its callback (NOW, EVENT)
 * or, for MY, fetches the group list and hands it to GroupLoadCallback. loadGroups passes the
 * fetched list to a callback, or keeps it in groups when none is given.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import http.HttpRequest;
import util.StringUtils;
import callback.ApiCallback;

import app.event.Flushable;
import app.event.GridItemDecoration;
import app.event.GridRefreshListener;
import app.event.GridSpanSizeLookup;
import app.event.EventMessage;
import app.event.SectionAdapterCallback;

import loader.GroupLoadCallback;

import com.brilaria.wanpu.adaptor.GridSectionAdapter;
import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.wanpu.blueX.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class GridListViewFragment extends BaseFragment implements Flushable {

    public final static int DEFAULT_INDEX = 0;

    /**
     * View
     * ------------------------------------------------------------------
     */

    @BindView(R.id.pull_to_refresh)
    public QMUIPullRefreshLayout mPullRefreshLayout;

    @BindView(R.id.section_layout)
    public QMUIStickySectionLayout mSectionLayout;

    @BindView(R.id.topbar)
    public QMUITopBarLayout topbar;

    @BindView(R.id.lineview)
    public View lineview;

    /**
     * Model
     * ------------------------------------------------------------------
     */

    public List<Map> groups;

    // Data Content
    public ContentPage contentPage;
    /**
     * When true, onCreateView shows the top bar and its line and sets the title; otherwise they
     * keep the layout's own visibility.
     */
    public boolean showTopBar = false;
    public GridLayoutManager gridManager;
    public int selectedIndex = -1;
    public GridSectionAdapter sectionAdapter;

    /**
     * @param contentPage data content
     */
    public GridListViewFragment(ContentPage contentPage) {
        this.contentPage = contentPage;
        showTopBar = false;
    }

    public GridListViewFragment(ContentPage contentPage, boolean showTopBar) {
        this.contentPage = contentPage;
        this.showTopBar = showTopBar;
    }

    @Override
    public final Object onLastFragmentFinish(){
        return null;
    }

    @Override
    public final View onCreateView() {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_grid_list, null);
        ButterKnife.bind(this, layout);

        mPullRefreshLayout.setOnPullListener(new GridRefreshListener(this));

        // Layout
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),
                contentPage == ContentPage.EVENT ? 1 : 2);
        // Span count is 1 for EVENT and 2 for NOW and MY; the span lookup receives both this
        // fragment and the manager.
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this,gridLayoutManager));

        gridManager = gridLayoutManager;
        mSectionLayout.setLayoutManager(gridLayoutManager);

        // ItemDecoration - 用于配置各个Item之间的间隔
        mSectionLayout.getRecyclerView().addItemDecoration(new GridItemDecoration(this));

        // Adapter - Section
        sectionAdapter = new GridSectionAdapter(contentPage);
        sectionAdapter.setCallback(new SectionAdapterCallback(this));
        mSectionLayout.setAdapter(this.sectionAdapter, false);

        // Starts refreshing at once, with no delay and with animation.
        mPullRefreshLayout.setToRefreshDirectly(0L, true);

        // Data Load
        if(this.contentPage == ContentPage.MY){
            // For MY two group requests go out: this one's result goes to GroupLoadCallback with
            // 1, and the one below stores its result in groups. Other pages make only the second
            // request.
            loadGroups(new GroupLoadCallback(this,1));
        }

        loadGroups(null);

        if(showTopBar){
            topbar.setVisibility(View.VISIBLE);
            lineview.setVisibility(View.VISIBLE);
            topbar.setTitle(StringUtils.getString(R.string.我的相册));
        }

        return layout;
    }

    /**
     * Fetches the group list with authorization. A non-null callback receives the list and groups
     * is left as it was; a null callback stores the list in groups. The callback's return value is
     * ignored.
     */
    public final void loadGroups(Function1<List,Void> callback){
        HttpRequest request = new HttpRequest("/prod-api/groupList");
        request.withAuth = true;
        request.execute(new ApiCallback() {
            @Override
            public final void onSuccess(Object o) {
                List data = (List) o;
                if (callback != null) {
                    callback.invoke(data);
                } else {
                    // First Create
                    groups = data;
                }
            }
        });
    }

    @Override
    public final boolean canDragBack() {
        return false;
    }

    @Override
    public final void flush(){
        // Does nothing before onCreateView has created the adapter.
        if(sectionAdapter!=null){
            // Refresh
            refreshSections();
        }
    }

    @Override
    public final void messageEvent(EventMessage message){
        // Code -20 starts the same immediate refresh as onCreateView; other codes are ignored.
        if(message.code == -20){
            mPullRefreshLayout.setToRefreshDirectly(0L, true);
        }
    }

    public final void refreshSections() {
        // NOW and EVENT get exactly one empty section (the loop runs once), with empty title and
        // tag; MY reloads the groups instead.
        if(contentPage == ContentPage.NOW || contentPage == ContentPage.EVENT){
            List<QMUISection<SectionHeader, SectionItem>> list = new ArrayList<>();
            for(int i=0;i<1;i++){
                list.add(createSection("",""));
            }
            sectionAdapter.setData(list);
        }else if(this.contentPage == ContentPage.MY){
            loadGroups(new GroupLoadCallback(this,1));
        }
    }

    public final QMUISection<SectionHeader, SectionItem> createSection(String title, String tag) {
        SectionHeader header = new SectionHeader(title,tag,contentPage);
        ArrayList<SectionItem> items = new ArrayList<>();
        QMUISection<SectionHeader, SectionItem> section = new QMUISection<>(header, items);
        // Flags that more data follows this empty section, which leads the sticky-section adapter
        // to request it through its callback.
        section.setExistAfterDataToLoad(true);
        return section;
    }

}
