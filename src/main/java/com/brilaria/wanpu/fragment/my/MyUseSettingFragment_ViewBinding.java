/*
 * Fills MyUseSettingFragment's top bar, two edit texts, two relative layouts and a tip text. It
 * then wires two click targets: iv_clear calls the fragment's iv_clear, and java_kotlin_update
 * calls onUpdate, each through its own debouncing listener. Both clicked views are stored so that
 * unbind can detach their listeners after clearing the six fields. Every lookup is required, so a
 * layout missing any of these ids fails while binding.
 */
package com.brilaria.wanpu.fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wanpu.blueX.R;

public final class MyUseSettingFragment_ViewBinding implements Unbinder {
  private MyUseSettingFragment target;

  @UiThread
  public MyUseSettingFragment_ViewBinding(final MyUseSettingFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.et_phone = Utils.castView(Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_phone2 = Utils.castView(Utils.findRequiredView(source, R.id.et_phone2, "field 'et_phone2'"), R.id.et_phone2, "field 'et_phone2'", EditText.class);
    target.rl_text = Utils.castView(Utils.findRequiredView(source, R.id.rl_text, "field 'rl_text'"), R.id.rl_text, "field 'rl_text'", RelativeLayout.class);
    target.rl_text2 = Utils.castView(Utils.findRequiredView(source, R.id.rl_text2, "field 'rl_text2'"), R.id.rl_text2, "field 'rl_text2'", RelativeLayout.class);
    target.type_niketip = Utils.castView(Utils.findRequiredView(source, R.id.type_niketip, "field 'type_niketip'"), R.id.type_niketip, "field 'type_niketip'", TextView.class);
    // The local view is reused for each click target, so each field must be set before the
    // variable is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'iv_clear'");
    clearView = view;
    view.setOnClickListener(new ClearClickListener(target));
    // This view is bound only for its click, like iv_clear above, and no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.java_kotlin_update, "method 'onUpdate'");
    updateView = view;
    view.setOnClickListener(new UpdateClickListener(target));
  }

  @Override
  public void unbind() {
    MyUseSettingFragment target = this.target;
    // Nulling target before clearing the fields makes any second unbind throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.et_phone = null;
    target.et_phone2 = null;
    target.rl_text = null;
    target.rl_text2 = null;
    target.type_niketip = null;
    // Each listener keeps a reference to the fragment, and removing both ends that link from the
    // views.
    clearView.setOnClickListener(null);
    clearView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }

  /**
   * ClearClickListener and UpdateClickListener differ only in the fragment method they call. Both
   * pass the clicked view on.
   */
  public static final class ClearClickListener extends DebouncingOnClickListener {
    public final MyUseSettingFragment fragment;

    public ClearClickListener(MyUseSettingFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      fragment.iv_clear(view);
    }
  }

  public static final class UpdateClickListener extends DebouncingOnClickListener {
    public final MyUseSettingFragment fragment;

    public UpdateClickListener(MyUseSettingFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
      // onUpdate receives the java_kotlin_update view that was clicked.
      fragment.onUpdate(view);
    }
  }

  /**
   * Kept only so that unbind can remove the iv_clear listener.
   */
  public View clearView;

  /**
   * Kept only so that unbind can remove the java_kotlin_update listener.
   */
  public View updateView;
}
