/*
 * Binds GuideActivity's pager, indicator and enter button from the layout, and forwards the
 * button's clicks to onClick through a debouncing listener. unbind clears all three fields and
 * detaches the listener.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View btnInputView;

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    // The enter button is both a field and a click target. It is found once, cast for the field,
    // and also kept in btnInputView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_input, "field 'mBtnInput' and method 'onClick'");
    target.mBtnInput = Utils.castView(view, R.id.btn_input, "field 'mBtnInput'", Button.class);
    btnInputView = view;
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
    GuideActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.mBtnInput = null;

    // Detaching the listener drops the activity it captured.
    btnInputView.setOnClickListener(null);
    btnInputView = null;
  }
}
