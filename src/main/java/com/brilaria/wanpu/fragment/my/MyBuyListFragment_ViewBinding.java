/*
 * Sets MyBuyListFragment's top bar, list view and pull layout from the inflated root. Each lookup
 * throws if its id is absent or the view is of another type. unbind drops the target first and
 * then nulls the three fields, so calling it twice throws IllegalStateException.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.wanpu.blueX.R;

import butterknife.internal.Utils;

public final class MyBuyListFragment_ViewBinding implements Unbinder {
    private MyBuyListFragment target;

    @UiThread
    public MyBuyListFragment_ViewBinding(MyBuyListFragment target, View source) {
        this.target = target;

        target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.listView = Utils.castView(Utils.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'", ListView.class);
        target.mPullLayout = Utils.castView(Utils.findRequiredView(source, R.id.pull_layout, "field 'mPullLayout'"), R.id.pull_layout, "field 'mPullLayout'", QMUIPullLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the field be cleared before the views are nulled, which
        // is what makes a repeated unbind detectable.
        MyBuyListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopBar = null;
        target.listView = null;
        target.mPullLayout = null;
    }
}
