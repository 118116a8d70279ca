/*
 * Binds InputTextActivity's title bar, clean button and content field from a view tree, and routes
 * clean-button clicks to the activity's onClick through ButterKnife's debouncing listener. The
 * constructor does all lookups at once and unbind undoes them. unbind may run only once per
 * binding: a second call finds the target already cleared and throws.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.TitleBar;

public class InputTextActivity_ViewBinding implements Unbinder {
  private InputTextActivity target;

  /**
   * Kept here so unbind can still detach the click listener after the activity's own field has
   * been nulled.
   */
  private View viewIBtnClean;

  @UiThread
  public InputTextActivity_ViewBinding(final InputTextActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ibtn_clean, "field 'mIBtnClean' and method 'onClick'");
    target.mIBtnClean = view;
    viewIBtnClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mETContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mETContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIBtnClean = null;
    target.mETContent = null;

    viewIBtnClean.setOnClickListener(null);
    viewIBtnClean = null;
  }
}
