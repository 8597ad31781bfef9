package com.brilaria.wanpu.fragment.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.wanpu.blueX.R;

import viewbinding.ViewFinder;

/**
 * Binds both fields by id from the given view. Each lookup requires the view to exist and casts it
 * to the field's type. Runs on the UI thread.
 */
public class EventListFragment_ViewBinding implements Unbinder {
    @UiThread
    public EventListFragment_ViewBinding(EventListFragment eventListFragment, View view) {
        eventListFragment.mPullLayout = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.pull_layout, "field 'mPullLayout'"), R.id.pull_layout, "field 'mPullLayout'", QMUIPullLayout.class);
        eventListFragment.mRecyclerView = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }
}
