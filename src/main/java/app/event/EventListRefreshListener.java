/*
 * Forwards each pull action of a QMUIPullLayout, unchanged, to the event list fragment's
 * onDataLoaded, which decides what to load.
 */
package app.event;

import androidx.annotation.NonNull;

import com.brilaria.wanpu.fragment.home.EventListFragment;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

public final class EventListRefreshListener implements QMUIPullLayout.ActionListener {

    public final EventListFragment fragment;

    public EventListRefreshListener(EventListFragment eventListFragment) {
        this.fragment = eventListFragment;
    }

    @Override
    public final void onActionTriggered(@NonNull QMUIPullLayout.PullAction action) {
        fragment.onDataLoaded(action);
    }
}
