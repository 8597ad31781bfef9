/*
 * Fills MySettingFragment's top bar and list view, and routes clicks on test_java_kotlin_skin to
 * onLogout through a debouncing listener. unbind nulls both fields, detaches the listener and
 * throws on a second call.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wanpu.blueX.R;

public final class MySettingFragment_ViewBinding implements Unbinder {
  private MySettingFragment target;

  @UiThread
  public MySettingFragment_ViewBinding(final MySettingFragment target, View source) {
    this.target = target;
    target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'", ListView.class);
    // Only the click is bound here. The view is not assigned to any fragment field.
    View view = Utils.findRequiredView(source, R.id.test_java_kotlin_skin, "method 'onLogout'");
    logoutView = view;
    view.setOnClickListener(new LogoutClickListener(target));
  }

  @Override
  public void unbind() {
    MySettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.listView = null;
    // The listener holds the fragment, so removing it ends the view's reference to the fragment.
    logoutView.setOnClickListener(null);
    logoutView = null;
  }

  public static final class LogoutClickListener extends DebouncingOnClickListener {
    public final MySettingFragment fragment;

    public LogoutClickListener(MySettingFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      // onLogout takes no argument, so the clicked view is not passed on.
      fragment.onLogout();
    }
  }

  public View logoutView;
}
