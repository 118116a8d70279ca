/*
 * Binds MainActivity's work button and attaches click listeners to it and to the four tab buttons.
 * Each listener forwards to the activity's onClick, which picks the action by view id. Only the
 * work button is stored in an activity field; the tab buttons are kept here only so unbind can
 * detach their listeners. unbind works once and throws if called again.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewBtnWork;

  private View viewHome;

  private View viewSchedule;

  private View viewResource;

  private View viewMy;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The view is cast to Button for the field, and the same instance is the one that receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_work, "field 'mBtnWork' and method 'onClick'");
    target.mBtnWork = Utils.castView(view, R.id.btn_work, "field 'mBtnWork'", Button.class);
    viewBtnWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tab buttons are required: a layout missing one of these ids fails here when the activity
    // is bound.
    view = Utils.findRequiredView(source, R.id.rbtn_home, "method 'onClick'");
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_schedule, "method 'onClick'");
    viewSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_resource, "method 'onClick'");
    viewResource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_my, "method 'onClick'");
    viewMy = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This is the only activity field to clear. The rest of unbind detaches the five listeners, so
    // clicks no longer reach the cleared activity.
    target.mBtnWork = null;

    viewBtnWork.setOnClickListener(null);
    viewBtnWork = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewSchedule.setOnClickListener(null);
    viewSchedule = null;
    viewResource.setOnClickListener(null);
    viewResource = null;
    viewMy.setOnClickListener(null);
    viewMy = null;
  }
}
