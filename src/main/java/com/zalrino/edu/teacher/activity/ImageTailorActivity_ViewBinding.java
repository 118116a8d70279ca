/*
 * Binds ImageTailorActivity's title bar and crop view from the layout and clears both in unbind.
 * No click listeners are attached here; the activity wires its title bar clicks itself in init.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.TitleBar;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageTailorActivity_ViewBinding implements Unbinder {
  private ImageTailorActivity target;

  @UiThread
  public ImageTailorActivity_ViewBinding(ImageTailorActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCropImageView'", CropImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTailorActivity target = this.target;
    // Throws on a second unbind, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mCropImageView = null;
  }
}
