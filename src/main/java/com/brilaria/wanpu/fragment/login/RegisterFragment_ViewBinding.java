/*
 * Binds the registration layout to a RegisterFragment. The constructor fills the fragment's top
 * bar, five EditTexts, HookCheckBox and iv_text fields from views under `source`. It then attaches
 * debounced listeners that forward taps to getMsg, userAgreement, iv_clear and onRegister. It must
 * run on the UI thread once the layout is inflated, and any missing or wrongly typed view throws
 * before the rest are bound.
 */
package com.brilaria.wanpu.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brilaria.wanpu.view.HookCheckBox;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wanpu.blueX.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class RegisterFragment_ViewBinding implements Unbinder {
  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment fragment, View source) {
    fragment.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    fragment.et_phone = Utils.castView(Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'", EditText.class);
    fragment.et_msg = Utils.castView(Utils.findRequiredView(source, R.id.et_msg, "field 'et_msg'"), R.id.et_msg, "field 'et_msg'", EditText.class);
    fragment.et_password2 = Utils.castView(Utils.findRequiredView(source, R.id.et_password2, "field 'et_password2'"), R.id.et_password2, "field 'et_password2'", EditText.class);
    fragment.et_password = Utils.castView(Utils.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'", EditText.class);
    // et_recommend and the HookCheckBox are fields this screen has beyond those of the reset
    // binding; both must be present in the layout, or the lookup throws.
    fragment.et_recommend = Utils.castView(Utils.findRequiredView(source, R.id.et_recommend, "field 'et_recommend'"), R.id.et_recommend, "field 'et_recommend'", EditText.class);
    fragment.check = Utils.castView(Utils.findRequiredView(source, R.id.login_check_box, "field 'check'"), R.id.login_check_box, "field 'check'", HookCheckBox.class);
    // The iv_text view is found once and used twice: it is cast into the fragment's field and is
    // also the target of the getMsg click handler.
    View view = Utils.findRequiredView(source, R.id.iv_text, "field 'iv_text' and method 'getMsg'");
    fragment.iv_text = Utils.castView(view, R.id.iv_text, "field 'iv_text'", TextView.class);
    this.ivTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.getMsg(view);
      }
    });
    // Both agreement labels route to userAgreement; the handler receives whichever view was
    // tapped.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'userAgreement'");
    this.agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.userAgreement(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement_left, "method 'userAgreement'");
    this.agreementLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.userAgreement(view);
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
    // onRegister is bound last, so it is attached only after every field and the other listeners
    // above were set.
    view = Utils.findRequiredView(source, R.id.java_kotlin_register, "method 'onRegister'");
    this.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.onRegister(view);
      }
    });
  }

  @Override
  public void unbind() {
  }

  /**
   * Each field keeps one view whose listener was set in the constructor.
   */
  public View ivTextView;

  public View agreementView;

  public View agreementLeftView;

  public View clearView;

  public View registerView;
}
