/*
 * Looks up MyMsgListFragment's top bar and list view in the given view and clears both in unbind.
 * Each lookup fails if its id is missing or the view has the wrong type.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wanpu.blueX.R;

public final class MyMsgListFragment_ViewBinding implements Unbinder {
  private MyMsgListFragment target;

  @UiThread
  public MyMsgListFragment_ViewBinding(MyMsgListFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    MyMsgListFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.listView = null;
  }
}
