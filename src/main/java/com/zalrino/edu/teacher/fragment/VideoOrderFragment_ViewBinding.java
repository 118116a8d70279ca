/*
 * Binds VideoOrderFragment's eleven views from its inflated layout and forwards finish-button
 * clicks to the fragment's onClick; unbind reverses both. Each lookup is required, so a missing id
 * or a wrong view type throws during binding rather than leaving a null field. Only the finish
 * button gets a listener, and it is kept in finishView so unbind can detach it.
 */
package com.zalrino.edu.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.RefreshLayout;

public class VideoOrderFragment_ViewBinding implements Unbinder {
  private VideoOrderFragment target;

  private View finishView;

  @UiThread
  public VideoOrderFragment_ViewBinding(final VideoOrderFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mTVGrade = Utils.findRequiredViewAsType(source, R.id.tv_label_grade, "field 'mTVGrade'", TextView.class);
    target.mTVCourse = Utils.findRequiredViewAsType(source, R.id.tv_label_course, "field 'mTVCourse'", TextView.class);
    target.mTVOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'mTVOrderTime'", TextView.class);
    target.mTVOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'mTVOrderId'", TextView.class);
    target.mTVNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTVNote'", TextView.class);
    target.mTVTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTVTime'", TextView.class);
    target.mTVTimeTest = Utils.findRequiredViewAsType(source, R.id.tv_timeTest, "field 'mTVTimeTest'", TextView.class);
    target.mTVPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTVPrice'", TextView.class);
    // beansLayout is kept as a plain View, so it is not checked against any narrower type.
    target.mBeansLayout = Utils.findRequiredView(source, R.id.beansLayout, "field 'mBeansLayout'");
    View view;
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onClick'");
    target.mBtnFinish = Utils.castView(view, R.id.btn_finish, "field 'mBtnFinish'", Button.class);
    finishView = view;
    // The debouncing listener drops a second click that comes too soon after the first, on top of
    // the fragment's ClickThrottle check.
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
    VideoOrderFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of working on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views. Fragment methods that touch them afterwards, such as
    // onPullRefresh, would throw.
    target.mRefreshLayout = null;
    target.mTVGrade = null;
    target.mTVCourse = null;
    target.mTVOrderTime = null;
    target.mTVOrderId = null;
    target.mTVNote = null;
    target.mTVTime = null;
    target.mTVTimeTest = null;
    target.mTVPrice = null;
    target.mBeansLayout = null;
    target.mBtnFinish = null;

    // Removing the listener drops the anonymous class that holds the final target, so the view no
    // longer refers to the fragment.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
