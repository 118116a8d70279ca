/*
 * Binds twelve LoginActivity fields from the inflated layout and attaches a click listener to five
 * views. Each listener forwards to the activity's single onClick, which switches on the view id.
 * Lookups use the required-view helpers, which fail with the given description if an id is
 * missing, and castView additionally checks the view's type. unbind clears all fields and
 * listeners once; a second call throws because target is already null.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.TitleBar;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each clickable view is kept here, apart from the activity field, so its listener can still be
   * removed in unbind after the field is nulled.
   */
  private View viewPhoneLoginLayout;

  private View viewPasswordLoginLayout;

  private View viewForgetPassword;

  private View viewBtnGetCode;

  private View viewBtnLogin;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mIVLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIVLogo'", ImageView.class);
    target.mETPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mETPhone'", EditText.class);
    target.mETCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mETCode'", EditText.class);
    target.mIVPhoneLogin = Utils.findRequiredView(source, R.id.iv_phone_login, "field 'mIVPhoneLogin'");
    target.mIVPasswordLogin = Utils.findRequiredView(source, R.id.iv_password_login, "field 'mIVPasswordLogin'");
    target.mRootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout'");
    // The view is fetched once as a plain View and then cast for the Button field, so the same
    // instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    viewBtnGetCode = view;
    // The library listener drops repeat clicks that arrive before it re-enables itself. It passes
    // the rest to doClick, which forwards them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phoneLoginLayout, "field 'mLLPhoneLoginLayout' and method 'onClick'");
    target.mLLPhoneLoginLayout = view;
    viewPhoneLoginLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_passwordLoginLayout, "field 'mLLPasswordLoginLayout' and method 'onClick'");
    target.mLLPasswordLoginLayout = view;
    viewPasswordLoginLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetPassword, "field 'mTVForgetPassword' and method 'onClick'");
    target.mTVForgetPassword = Utils.castView(view, R.id.tv_forgetPassword, "field 'mTVForgetPassword'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The login button has no field in the activity. It is stored here only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled before anything else, so a second unbind fails fast instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIVLogo = null;
    target.mETPhone = null;
    target.mETCode = null;
    target.mIVPhoneLogin = null;
    target.mIVPasswordLogin = null;
    target.mRootLayout = null;
    target.mBtnGetCode = null;
    target.mLLPhoneLoginLayout = null;
    target.mLLPasswordLoginLayout = null;
    target.mCheckBox = null;
    target.mTVForgetPassword = null;

    // Removing the listeners stops further clicks from reaching the activity after unbinding.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewPhoneLoginLayout.setOnClickListener(null);
    viewPhoneLoginLayout = null;
    viewPasswordLoginLayout.setOnClickListener(null);
    viewPasswordLoginLayout = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
