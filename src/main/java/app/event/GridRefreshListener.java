package app.event;

import com.brilaria.wanpu.fragment.home.GridListViewFragment;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public final class GridRefreshListener implements QMUIPullRefreshLayout.OnPullListener {

    public final GridListViewFragment fragment;

    public GridRefreshListener(GridListViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMoveTarget(int offset) {
    }

    @Override
    public void onMoveRefreshView(int offset) {
    }

    @Override
    public final void onRefresh() {
        // Section reloading starts first. The layout then finishes its refresh at once, without
        // waiting for the data to arrive.
        fragment.refreshSections();
        QMUIPullRefreshLayout layout = fragment.mPullRefreshLayout;
        layout.finishRefresh();
    }
}
