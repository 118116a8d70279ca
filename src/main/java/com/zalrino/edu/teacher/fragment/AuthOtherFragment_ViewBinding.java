/*
 * Connects AuthOtherFragment to its layout: the constructor stores the four ImageViews in the
 * fragment's fields and sends clicks from them and from the four row layouts to onClick. It keeps
 * each clicked view so unbind can remove the listeners and clear the fields, and unbind works only
 * once per binding.
 */
package com.zalrino.edu.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;

public class AuthOtherFragment_ViewBinding implements Unbinder {
  private AuthOtherFragment target;

  /**
   * These eight references exist only so unbind can detach the listeners; the fragment itself sees
   * just the four ImageViews.
   */
  private View imageView1;
  private View imageView2;
  private View imageView3;
  private View imageView4;
  /**
   * Layouts only take clicks; the fragment tells them apart from the images by view id in onClick.
   */
  private View layout1;
  private View layout2;
  private View layout3;
  private View layout4;

  @UiThread
  public AuthOtherFragment_ViewBinding(final AuthOtherFragment target, View source) {
    this.target = target;

    View view;
    // Each image is looked up once and used both as the field value and as a click source; the
    // lookup throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_other1, "field 'mIVOther1' and method 'onClick'");
    // castView throws if the view found is not an ImageView.
    target.mIVOther1 = Utils.castView(view, R.id.iv_other1, "field 'mIVOther1'", ImageView.class);
    imageView1 = view;
    // DebouncingOnClickListener drops clicks that follow each other very quickly, before onClick
    // applies its own throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other2, "field 'mIVOther2' and method 'onClick'");
    target.mIVOther2 = Utils.castView(view, R.id.iv_other2, "field 'mIVOther2'", ImageView.class);
    imageView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other3, "field 'mIVOther3' and method 'onClick'");
    target.mIVOther3 = Utils.castView(view, R.id.iv_other3, "field 'mIVOther3'", ImageView.class);
    imageView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other4, "field 'mIVOther4' and method 'onClick'");
    target.mIVOther4 = Utils.castView(view, R.id.iv_other4, "field 'mIVOther4'", ImageView.class);
    imageView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layouts are looked up without a cast because they only need a click listener.
    view = Utils.findRequiredView(source, R.id.otherLayout1, "method 'onClick'");
    layout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherLayout2, "method 'onClick'");
    layout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherLayout3, "method 'onClick'");
    layout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherLayout4, "method 'onClick'");
    layout4 = view;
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
    AuthOtherFragment target = this.target;
    // target doubles as the "still bound" flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after they are torn down.
    target.mIVOther1 = null;
    target.mIVOther2 = null;
    target.mIVOther3 = null;
    target.mIVOther4 = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // callbacks.
    imageView1.setOnClickListener(null);
    imageView1 = null;
    imageView2.setOnClickListener(null);
    imageView2 = null;
    imageView3.setOnClickListener(null);
    imageView3 = null;
    imageView4.setOnClickListener(null);
    imageView4 = null;
    layout1.setOnClickListener(null);
    layout1 = null;
    layout2.setOnClickListener(null);
    layout2 = null;
    layout3.setOnClickListener(null);
    layout3 = null;
    layout4.setOnClickListener(null);
    layout4 = null;
  }
}
