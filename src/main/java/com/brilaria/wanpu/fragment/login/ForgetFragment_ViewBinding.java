/*
 * Connects the password-reset layout to a ForgetFragment. The constructor looks up each view under
 * `source` and stores the top bar, four EditTexts and the iv_text TextView in the fragment's
 * fields. It then puts debounced click listeners on three views, which forward to getMsg, iv_clear
 * and onForget. It must run on the UI thread after the layout is inflated and before the fragment
 * reads those fields.
 */
package com.brilaria.wanpu.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wanpu.blueX.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ForgetFragment_ViewBinding implements Unbinder {
  @UiThread
  public ForgetFragment_ViewBinding(final ForgetFragment fragment, View source) {
    // findRequiredView throws when `source` has no view with the id, and castView throws when that
    // view is of another type; the quoted text names the field in the error message.
    fragment.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    fragment.et_phone = Utils.castView(Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'", EditText.class);
    fragment.et_msg = Utils.castView(Utils.findRequiredView(source, R.id.et_msg, "field 'et_msg'"), R.id.et_msg, "field 'et_msg'", EditText.class);
    fragment.et_password2 = Utils.castView(Utils.findRequiredView(source, R.id.et_password2, "field 'et_password2'"), R.id.et_password2, "field 'et_password2'", EditText.class);
    fragment.et_password = Utils.castView(Utils.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'", EditText.class);
    // One lookup serves both the iv_text field and its click handler, so the same view object is
    // cast into the fragment and also kept in ivTextView.
    View view = Utils.findRequiredView(source, R.id.iv_text, "field 'iv_text' and method 'getMsg'");
    fragment.iv_text = Utils.castView(view, R.id.iv_text, "field 'iv_text'", TextView.class);
    this.ivTextView = view;
    // The debouncing listener drops a tap that arrives before the previous click has been handled,
    // so getMsg is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.getMsg(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'iv_clear'");
    this.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.iv_clear(view);
      }
    });
    // This is the last binding; if any earlier lookup throws, the constructor stops and this
    // listener is never attached.
    view = Utils.findRequiredView(source, R.id.java_kotlin_forget, "method 'onForget'");
    this.forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.onForget(view);
      }
    });
  }

  @Override
  public void unbind() {
  }

  /**
   * These hold the views that got listeners, kept apart from the fragment's own fields.
   */
  public View ivTextView;

  public View clearView;

  public View forgetView;
}
