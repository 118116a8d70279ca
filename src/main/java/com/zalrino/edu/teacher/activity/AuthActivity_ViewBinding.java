/*
 * Connects AuthActivity's view fields to the inflated layout. It sends clicks on the next button
 * and the delete icon to AuthActivity.onClick through debouncing listeners. unbind undoes both,
 * nulling the fields and removing the listeners, and it can run only once.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyachi.stepview.HorizontalStepView;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.TitleBar;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View btnNextView;

  private View deleteView;

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mHintLayout = Utils.findRequiredView(source, R.id.hintLayout, "field 'mHintLayout'");
    // One lookup serves both the field and the listener, and the description text names both so a
    // missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHorizontalStepView = Utils.findRequiredViewAsType(source, R.id.horizontalStepView, "field 'mHorizontalStepView'", HorizontalStepView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_delete, "method 'onClick'");
    deleteView = view;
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
    AuthActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mHintLayout = null;
    target.mBtnNext = null;
    target.mHorizontalStepView = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
