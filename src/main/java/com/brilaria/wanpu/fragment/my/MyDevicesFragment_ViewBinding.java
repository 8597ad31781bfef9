/*
 * Sets MyDevicesFragment's top bar, two list views and the flush_list LinearLayout from the
 * inflated root. Each lookup throws if its id is absent or the view is of another type. unbind
 * nulls all four fields once; since the target is dropped first, a second call throws
 * IllegalStateException.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wanpu.blueX.R;

import butterknife.internal.Utils;

public final class MyDevicesFragment_ViewBinding implements Unbinder {
    private MyDevicesFragment target;

    @UiThread
    public MyDevicesFragment_ViewBinding(MyDevicesFragment target, View source) {
        this.target = target;

        target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
        target.listView1 = Utils.castView(Utils.findRequiredView(source, R.id.list_view1, "field 'listView1'"), R.id.list_view1, "field 'listView1'", ListView.class);
        target.listView2 = Utils.castView(Utils.findRequiredView(source, R.id.list_view2, "field 'listView2'"), R.id.list_view2, "field 'listView2'", ListView.class);
        target.flushList = Utils.castView(Utils.findRequiredView(source, R.id.flush_list, "field 'flushList'"), R.id.flush_list, "field 'flushList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the target field be cleared before the fragment's four view fields
        // are nulled, so a repeated unbind is caught.
        MyDevicesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopBar = null;
        target.listView1 = null;
        target.listView2 = null;
        target.flushList = null;
    }
}
