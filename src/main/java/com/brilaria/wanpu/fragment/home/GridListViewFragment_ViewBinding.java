/*
 * Connects the four bound view fields of GridListViewFragment to an inflated layout and releases
 * them. The constructor finds each id in the given view and casts three of them to their widget
 * types; binding fails if a view is missing or mistyped.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.wanpu.blueX.R;

import butterknife.internal.Utils;

public class GridListViewFragment_ViewBinding implements Unbinder {
    private GridListViewFragment target;

    @UiThread
    public GridListViewFragment_ViewBinding(GridListViewFragment gridListViewFragment, View view) {
        this.target = gridListViewFragment;
        gridListViewFragment.mPullRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.pull_to_refresh, "field 'mPullRefreshLayout'"), R.id.pull_to_refresh, "field 'mPullRefreshLayout'", QMUIPullRefreshLayout.class);
        gridListViewFragment.mSectionLayout = Utils.castView(Utils.findRequiredView(view, R.id.section_layout, "field 'mSectionLayout'"), R.id.section_layout, "field 'mSectionLayout'", QMUIStickySectionLayout.class);
        gridListViewFragment.topbar = Utils.castView(Utils.findRequiredView(view, R.id.topbar, "field 'topbar'"), R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // lineview is declared as a plain View, so no cast is needed.
        gridListViewFragment.lineview = Utils.findRequiredView(view, R.id.lineview, "field 'lineview'");
    }

    @Override
    public void unbind() {
        GridListViewFragment target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four fields are nulled so the fragment no longer holds the old views.
        target.mPullRefreshLayout = null;
        target.mSectionLayout = null;
        target.topbar = null;
        target.lineview = null;
    }
}
