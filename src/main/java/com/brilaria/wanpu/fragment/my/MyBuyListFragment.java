/*
 * Shows paged purchase records in a ListView. onCreateView binds the views, hooks up the pull
 * layout and starts the first load. loadList requests a page and merges the reply into data, which
 * backs the SimpleAdapter. pageNum and the pull layout's enabled edges are set from each
 * successful reply, and onPullAction hands pull actions to loadList.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import app.task.CallbackByKind;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.model.PageableList;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.wanpu.blueX.R;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;
import http.HttpRequest;
import util.StringUtils;

/**
 * The member's purchases (paid orders), newest first, a page at a time: a pull from the top
 * reloads the first page, one from the bottom loads the next.
 */
public class MyBuyListFragment extends BaseFragment {
    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;
    @BindView(R.id.list_view)
    public ListView listView;
    @BindView(R.id.pull_layout)
    public QMUIPullLayout mPullLayout;

    public final List<Map<String, Object>> data = new ArrayList<>();
    public SimpleAdapter adapter;
    /** The last page loaded. */
    public int pageNum = 1;

    @Override
    public View onCreateView() {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_buylist, null);
        ButterKnife.bind(this, root);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> popBackStack());
        mTopBar.setTitle(StringUtils.getString(R.string.购买记录));

        // Keys and view ids pair by position: name goes to item_title, orderCode to item_sub,
        // createTime to item_time and price to item_price.
        adapter = new SimpleAdapter(getContext(), data, R.layout.view_my_buylist_view_item,
                new String[]{"name", "orderCode", "createTime", "price"},
                new int[]{R.id.item_title, R.id.item_sub, R.id.item_time, R.id.item_price});
        listView.setAdapter(adapter);
        listView.setDivider(null);
        mPullLayout.setActionListener(new CallbackByKind(this, 0));

        // A null action counts as a first-page load and leaves nothing to finish.
        loadList(null);
        return root;
    }

    /** Loads the first page, or the next one when the action is a pull from the bottom. */
    public void loadList(final QMUIPullLayout.PullAction action) {
        final boolean next = action != null && action.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM;
        HttpRequest request = new HttpRequest("/prod-api/orderLevelList");
        // A bottom pull after page 2 asks for page 3; any other load asks for page 1.
        request.params.put("pageNum", String.valueOf(next ? pageNum + 1 : 1));
        request.params.put("pageSize", "10");
        request.withAuth = true;
        request.execute(new ApiCallback<PageableList>() {
            @Override
            public void onSuccess(PageableList page) {
                // Taken from the reply rather than the request, so the next bottom pull asks for
                // one past what the server reports.
                pageNum = page.getPageNum();
                // A first-page load replaces the rows; a next-page load appends them.
                if (!next) {
                    data.clear();
                }
                data.addAll(page.getList());
                adapter.notifyDataSetChanged();
                // Nothing more to load below the last page.
                mPullLayout.setEnabledEdges(page.isMore()
                        ? QMUIPullLayout.PULL_EDGE_TOP | QMUIPullLayout.PULL_EDGE_BOTTOM : QMUIPullLayout.PULL_EDGE_TOP);
                if (action != null) {
                    mPullLayout.finishActionRun(action);
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On failure data and pageNum stay as they were, so another bottom pull asks for
                // the same page again; the action is still finished.
                if (action != null) {
                    mPullLayout.finishActionRun(action);
                }
            }
        });
    }

    /** The pull layout's action (CallbackByKind). */
    public static void onPullAction(MyBuyListFragment fragment, QMUIPullLayout.PullAction pullAction) {
        fragment.loadList(pullAction);
    }
}
