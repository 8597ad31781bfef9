/*
 * Fills VipCodeFragment's top bar and one edit text. It then wires three click targets, iv_clear,
 * tv_desc and java_kotlin_vipcode, to fragment methods that each receive the clicked view through
 * their own debouncing listener. The three views are kept in fields only so unbind can detach
 * their listeners. unbind runs once, and a second call throws before touching anything.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wanpu.blueX.R;

public final class VipCodeFragment_ViewBinding implements Unbinder {
  private VipCodeFragment target;

  @UiThread
  public VipCodeFragment_ViewBinding(final VipCodeFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.et_phone = Utils.castView(Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'", EditText.class);
    // The local view is reused for all three targets, so each field must be set before the
    // variable is reassigned.
    View view;
    // MyUseSettingFragment_ViewBinding uses the same iv_clear id and method name. This lookup is
    // scoped to source, so it binds this fragment's view only.
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'iv_clear'");
    clearView = view;
    view.setOnClickListener(new ClearClickListener(target));
    // tv_desc is bound only as a click target, and no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.tv_desc, "method 'tv_desc'");
    descView = view;
    view.setOnClickListener(new DescClickListener(target));
    view = Utils.findRequiredView(source, R.id.java_kotlin_vipcode, "method 'onVipCode'");
    vipCodeView = view;
    view.setOnClickListener(new VipCodeClickListener(target));
  }

  @Override
  public void unbind() {
    VipCodeFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than remove the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.et_phone = null;
    // All three listeners are removed, which releases the views' references to the fragment.
    clearView.setOnClickListener(null);
    clearView = null;
    descView.setOnClickListener(null);
    descView = null;
    vipCodeView.setOnClickListener(null);
    vipCodeView = null;
  }

  /**
   * Each of the three listener classes holds the fragment and forwards doClick to one method with
   * the clicked view. The debounce flag is shared, so a tap on one view briefly blocks taps on the
   * others.
   */
  public static final class ClearClickListener extends DebouncingOnClickListener {
    public final VipCodeFragment fragment;

    public ClearClickListener(VipCodeFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      fragment.iv_clear(view);
    }
  }

  public static final class DescClickListener extends DebouncingOnClickListener {
    public final VipCodeFragment fragment;

    public DescClickListener(VipCodeFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      fragment.tv_desc(view);
    }
  }

  public static final class VipCodeClickListener extends DebouncingOnClickListener {
    public final VipCodeFragment fragment;

    public VipCodeClickListener(VipCodeFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      fragment.onVipCode(view);
    }
  }

  public View clearView;

  public View descView;

  /**
   * Kept only so that unbind can detach the onVipCode listener.
   */
  public View vipCodeView;
}
