/*
 * Connects AuthBasicFragment to its layout: the constructor stores the three labels and the
 * certificate ImageView in the fragment's fields and sends clicks from iv_pic and the four rows to
 * onClick. It keeps each clicked view so unbind can remove the listeners and clear the fields, and
 * unbind works only once per binding.
 */
package com.zalrino.edu.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;

public class AuthBasicFragment_ViewBinding implements Unbinder {
  private AuthBasicFragment target;

  /**
   * Kept only so unbind can detach the listeners from these views.
   */
  private View picView;
  private View educationLayout;
  private View whereSchoolLayout;
  private View workTimeLayout;
  private View picLayout;

  @UiThread
  public AuthBasicFragment_ViewBinding(final AuthBasicFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.mTVEducation = Utils
        .findRequiredViewAsType(source, R.id.tv_education, "field 'mTVEducation'", TextView.class);
    target.mTVWhereSchool = Utils
        .findRequiredViewAsType(source, R.id.tv_whereSchool, "field 'mTVWhereSchool'", TextView.class);
    target.mTVWorkTime = Utils
        .findRequiredViewAsType(source, R.id.tv_workTime, "field 'mTVWorkTime'", TextView.class);
    View view;
    // iv_pic is both a bound field and a click source, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'mIVPic' and method 'onClick'");
    target.mIVPic = Utils.castView(view, R.id.iv_pic, "field 'mIVPic'", ImageView.class);
    picView = view;
    // DebouncingOnClickListener drops clicks that follow each other very quickly, before onClick
    // applies its own throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row layouts only take clicks; no field in the fragment holds them.
    view = Utils.findRequiredView(source, R.id.educationLayout, "method 'onClick'");
    educationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.whereSchoolLayout, "method 'onClick'");
    whereSchoolLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workTimeLayout, "method 'onClick'");
    workTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picLayout, "method 'onClick'");
    picLayout = view;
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
    AuthBasicFragment target = this.target;
    // target doubles as the "still bound" flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVEducation = null;
    target.mTVWhereSchool = null;
    target.mTVWorkTime = null;
    target.mIVPic = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // callbacks.
    picView.setOnClickListener(null);
    picView = null;
    educationLayout.setOnClickListener(null);
    educationLayout = null;
    whereSchoolLayout.setOnClickListener(null);
    whereSchoolLayout = null;
    workTimeLayout.setOnClickListener(null);
    workTimeLayout = null;
    picLayout.setOnClickListener(null);
    picLayout = null;
  }
}
