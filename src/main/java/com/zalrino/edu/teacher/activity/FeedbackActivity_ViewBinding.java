/*
 * Binds FeedbackActivity's title bar, feedback text field and text-count label from the layout,
 * and sends submit-button clicks to its onClick. unbind clears those fields and removes the
 * listener.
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

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View btnSubmitView;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mETFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedbackContent, "field 'mETFeedbackContent'", EditText.class);
    target.mTVTextCount = Utils.findRequiredViewAsType(source, R.id.tv_textCount, "field 'mTVTextCount'", TextView.class);
    // The submit button backs no field, only a click handler, so btnSubmitView is the one
    // reference unbind can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mETFeedbackContent = null;
    target.mTVTextCount = null;

    // Removing the listener drops the anonymous listener that captured the activity, so the view
    // no longer keeps the activity reachable.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
