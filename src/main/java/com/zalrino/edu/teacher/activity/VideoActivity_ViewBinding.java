/*
 * Butter Knife view binding for VideoActivity. The constructor looks up each required view by id
 * and assigns it to the activity's field. It routes clicks on the play, talk, level,
 * fragment-layout and screen-switch views to the activity's onClick through debouncing listeners.
 * unbind reverses all of this and may run only once.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind finds it null and throws.
   */
  private VideoActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared. The screen-switch view has no activity field at all.
   */
  private View viewPlay;

  private View viewTalk;

  private View viewLevel;

  private View viewFragmentLayout;

  private View viewScreen;

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type. The description string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ibtn_play, "field 'mIBtnPlay' and method 'onClick'");
    target.mIBtnPlay = Utils.castView(view, R.id.ibtn_play, "field 'mIBtnPlay'", ImageButton.class);
    viewPlay = view;
    // Butter Knife's debouncing listener ignores a click that comes before the previous one has
    // been processed. VideoActivity.onClick adds its own ClickThrottle check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_talk, "field 'mIBtnTalk' and method 'onClick'");
    target.mIBtnTalk = Utils.castView(view, R.id.ibtn_talk, "field 'mIBtnTalk'", ImageButton.class);
    viewTalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_level, "field 'mBtnLevel' and method 'onClick'");
    target.mBtnLevel = Utils.castView(view, R.id.btn_level, "field 'mBtnLevel'", Button.class);
    viewLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.viewPageIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVideoActionBarLayout = Utils.findRequiredView(source, R.id.videoActionBarLayout, "field 'mVideoActionBarLayout'");
    view = Utils.findRequiredView(source, R.id.fragmentLayout, "field 'mFragmentLayout' and method 'onClick'");
    target.mFragmentLayout = view;
    viewFragmentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; the activity declares no field for this view.
    view = Utils.findRequiredView(source, R.id.ibtn_screen, "method 'onClick'");
    viewScreen = view;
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
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSurfaceView = null;
    target.mProgressBar = null;
    target.mIBtnPlay = null;
    target.mIBtnTalk = null;
    target.mBtnLevel = null;
    target.mMagicIndicator = null;
    target.mVideoActionBarLayout = null;
    target.mFragmentLayout = null;

    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewTalk.setOnClickListener(null);
    viewTalk = null;
    viewLevel.setOnClickListener(null);
    viewLevel = null;
    viewFragmentLayout.setOnClickListener(null);
    viewFragmentLayout = null;
    viewScreen.setOnClickListener(null);
    viewScreen = null;
  }
}
