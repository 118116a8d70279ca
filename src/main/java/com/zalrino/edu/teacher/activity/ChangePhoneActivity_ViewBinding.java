/*
 * Connects ChangePhoneActivity's annotated fields to views in the inflated layout and routes
 * clicks on the get-code and submit buttons to its onClick. The constructor does every lookup at
 * once, and unbind reverses them. The two button views are also kept in their own fields, so
 * unbind can still detach their listeners after the activity's fields are cleared.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.TitleBar;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View btnGetCodeView;

  private View btnSubmitView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has another
    // type, so a mismatched layout fails here at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mETPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mETPhone'", EditText.class);
    target.mETCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mETCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mTVGetCode' and method 'onClick'");
    target.mTVGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mTVGetCode'", TextView.class);
    btnGetCodeView = view;
    // ButterKnife's debouncing listener drops further clicks on debounced views until its posted
    // reset runs. This applies on top of the activity's own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mETPhone = null;
    target.mETCode = null;
    target.mTVGetCode = null;
    target.mBtnSubmit = null;

    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
