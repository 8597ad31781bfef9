package app.event;

import androidx.annotation.NonNull;

import com.brilaria.wanpu.fragment.home.EventListFragment;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public final class EventListRefreshListener implements QMUIPullLayout.b_2 {

    public final EventListFragment fragment;

    public EventListRefreshListener(EventListFragment eventListFragment) {
        this.fragment = eventListFragment;
    }

    @Override
    public final void c(@NonNull QMUIPullLayout.g_2 action) {
        // Every pull action is passed straight to the fragment's onDataLoaded. This listener keeps
        // no state of its own.
        fragment.onDataLoaded(action);
    }
}
