/*
 * Binds the login layout to a LoginFragment. The constructor first fills the fragment's top bar,
 * HookCheckBox and two EditText fields. It then attaches debounced click listeners to eight views,
 * which forward to six fragment methods. Two views share gotoRegister and two share userAgreement,
 * so each handler gets the clicked view as its argument. The binding must be built on the UI
 * thread before the fragment uses those fields, and a missing or wrongly typed view stops it with
 * an exception.
 */
package com.brilaria.wanpu.fragment.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brilaria.wanpu.view.HookCheckBox;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.wanpu.blueX.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LoginFragment_ViewBinding implements Unbinder {
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment fragment, View source) {
    fragment.mTopBar = Utils.castView(Utils.findRequiredView(source, R.id.topbar, "field 'mTopBar'"), R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    // castView requires the view at login_check_box to be a HookCheckBox; any other widget type
    // makes the lookup throw instead of leaving `check` null.
    fragment.check = Utils.castView(Utils.findRequiredView(source, R.id.login_check_box, "field 'check'"), R.id.login_check_box, "field 'check'", HookCheckBox.class);
    fragment.et_phone = Utils.castView(Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'", EditText.class);
    fragment.et_password = Utils.castView(Utils.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'", EditText.class);
    // ll_txt_start and ll_txt_reg both call gotoRegister, and the view passed in is the only thing
    // that tells the two taps apart.
    View view = Utils.findRequiredView(source, R.id.ll_txt_start, "method 'gotoRegister'");
    this.txtStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.gotoRegister(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_txt_reg, "method 'gotoRegister'");
    this.txtRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.gotoRegister(view);
      }
    });
    // iv_clear and iv_clear1 get separate handlers, so each button reaches its own fragment
    // method.
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'iv_clear'");
    this.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.iv_clear(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear1, "method 'iv_clear1'");
    this.clearSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.iv_clear1(view);
      }
    });
    // Both agreement labels, tv_user_agreement here and tv_user_agreement_left below, lead to the
    // same userAgreement call.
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
    // onLogin gets the tapped view; the fragment reads the phone and password from the fields
    // bound above, not from this argument.
    view = Utils.findRequiredView(source, R.id.java_kotlin_login, "method 'onLogin'");
    this.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.onLogin(view);
      }
    });
    // Bindings run in order, so an exception from any earlier lookup leaves this view without a
    // listener and the fragment only partly bound.
    view = Utils.findRequiredView(source, R.id.ll_txt_end, "method 'gotoForget'");
    this.txtEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        fragment.gotoForget(view);
      }
    });
  }

  @Override
  public void unbind() {
  }

  /**
   * Each field keeps one view that got a click listener, in the same order as the lookups in the
   * constructor.
   */
  public View txtStartView;

  public View txtRegView;

  public View clearView;

  public View clearSecondView;

  public View agreementView;

  public View agreementLeftView;

  public View loginView;

  public View txtEndView;
}
