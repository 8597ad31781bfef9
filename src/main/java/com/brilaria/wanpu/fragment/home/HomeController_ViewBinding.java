/*
 * Binds the top bar shared by every HomeController. The page-specific bindings extend this class
 * and call this constructor first, and a missing id makes findRequiredView throw.
 */
package com.brilaria.wanpu.fragment.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wanpu.blueX.R;

import butterknife.internal.Utils;

@SuppressWarnings("unchecked")
public class HomeController_ViewBinding implements Unbinder {

  @UiThread
  public HomeController_ViewBinding(HomeController target, View source) {
    target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
