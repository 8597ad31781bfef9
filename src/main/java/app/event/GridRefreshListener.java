package app.event;

import com.brilaria.wanpu.fragment.home.GridListViewFragment;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public final class GridRefreshListener implements QMUIPullRefreshLayout.e_2 {

    public final GridListViewFragment fragment;

    public GridRefreshListener(GridListViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public final void onRefresh() {
        // Section reloading starts first. The layout fields below are then reset at once, without
        // waiting for the data to arrive.
        fragment.refreshSections();
        QMUIPullRefreshLayout layout = fragment.mPullRefreshLayout;
        layout.e = false;
        layout.h.stop();
        layout.M = 1;
        layout.L.forceFinished(true);
        // Redraw after the direct field writes so the layout shows its reset state.
        layout.invalidate();
    }
}
