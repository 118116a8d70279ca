/*
 * Binds the title bar and phone text of BindingPhoneActivity and sends clicks on the change-phone
 * button to its onClick through a debouncing listener. unbind clears the fields and that listener
 * and may run only once.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.TitleBar;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  /**
   * The button has no field in the activity, so this reference is the only way unbind can detach
   * its listener.
   */
  private View changeBindingPhoneView;

  @UiThread
  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTVPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTVPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_changeBindingPhone, "method 'onClick'");
    changeBindingPhoneView = view;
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
    BindingPhoneActivity target = this.target;
    // A second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTVPhone = null;

    changeBindingPhoneView.setOnClickListener(null);
    changeBindingPhoneView = null;
  }
}
