/*
 * Connects AdImgFragment to its layout: the constructor finds iv_pic in the source view and stores
 * it in mIVPic, and unbind clears that field again, which may happen once per binding.
 */
package com.zalrino.edu.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;

public class AdImgFragment_ViewBinding implements Unbinder {
  private AdImgFragment target;

  @UiThread
  public AdImgFragment_ViewBinding(AdImgFragment target, View source) {
    this.target = target;

    // The lookup throws if the layout has no iv_pic view or it is not an ImageView.
    target.mIVPic = Utils
        .findRequiredViewAsType(source, R.id.iv_pic, "field 'mIVPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdImgFragment target = this.target;
    // target doubles as the "still bound" flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVPic = null;
  }
}
