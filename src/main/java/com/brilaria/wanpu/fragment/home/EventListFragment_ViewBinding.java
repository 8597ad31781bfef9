/*
 * Fills the two bound view fields of EventListFragment from an inflated layout and clears them
 * again. The constructor looks up each id in the given view and casts it to the field's type;
 * binding fails if a view is missing or of another type.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.wanpu.blueX.R;

import butterknife.internal.Utils;

public class EventListFragment_ViewBinding implements Unbinder {
    private EventListFragment target;

    @UiThread
    public EventListFragment_ViewBinding(EventListFragment eventListFragment, View view) {
        this.target = eventListFragment;
        eventListFragment.mPullLayout = Utils.castView(Utils.findRequiredView(view, R.id.pull_layout, "field 'mPullLayout'"), R.id.pull_layout, "field 'mPullLayout'", QMUIPullLayout.class);
        eventListFragment.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EventListFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullLayout = null;
        target.mRecyclerView = null;
    }
}
