/*
 * Binds CashActivity's title bar, limit, amount field, Alipay name and id, arrival time and two
 * buttons. It sends clicks on four views to CashActivity.onClick through debouncing listeners.
 * Each clickable view is also kept in a field of its own so unbind can detach its listener after
 * nulling the activity's fields. unbind may run only once.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.TitleBar;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  private View allOutView;

  private View confirmView;

  /**
   * cashTypeLayout and tv_explain have no field in the activity, so these references exist only to
   * detach their listeners.
   */
  private View cashTypeView;

  private View explainView;

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mCurrentLimit = Utils.findRequiredViewAsType(source, R.id.tv_currentLimit, "field 'mCurrentLimit'", TextView.class);
    target.mETAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mETAmount'", EditText.class);
    target.mTVZFBNickname = Utils.findRequiredViewAsType(source, R.id.tv_zfbNickname, "field 'mTVZFBNickname'", TextView.class);
    target.mTVZFBID = Utils.findRequiredViewAsType(source, R.id.tv_zfbId, "field 'mTVZFBID'", TextView.class);
    target.mTVCashTime = Utils.findRequiredViewAsType(source, R.id.tv_cashTime, "field 'mTVCashTime'", TextView.class);
    // The same view object becomes both mBtnAllOut and a click source, and the description names
    // both so a failed lookup says which binding broke.
    view = Utils.findRequiredView(source, R.id.btn_allOut, "field 'mBtnAllOut' and method 'onClick'");
    target.mBtnAllOut = Utils.castView(view, R.id.btn_allOut, "field 'mBtnAllOut'", Button.class);
    allOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clicks on this layout reach onClick with the cashTypeLayout id.
    view = Utils.findRequiredView(source, R.id.cashTypeLayout, "method 'onClick'");
    cashTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onClick'");
    explainView = view;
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
    CashActivity target = this.target;
    // Throws if called after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mCurrentLimit = null;
    target.mETAmount = null;
    target.mTVZFBNickname = null;
    target.mTVZFBID = null;
    target.mTVCashTime = null;
    target.mBtnAllOut = null;
    target.mBtnConfirm = null;

    // Listeners are removed after the fields are nulled, and the views are reached through this
    // class's own references.
    allOutView.setOnClickListener(null);
    allOutView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cashTypeView.setOnClickListener(null);
    cashTypeView = null;
    explainView.setOnClickListener(null);
    explainView = null;
  }
}
