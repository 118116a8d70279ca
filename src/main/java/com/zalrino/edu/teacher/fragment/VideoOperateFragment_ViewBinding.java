/*
 * Binds VideoOperateFragment to its layout; only the videotape layout is stored on the fragment,
 * while all four control layouts get a debouncing click listener that forwards to the fragment's
 * onClick. Each view with a listener is kept in its own field so unbind can detach the listener
 * and drop the reference. Every id is required, so a layout missing any of the four fails in the
 * constructor.
 */
package com.zalrino.edu.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;

public class VideoOperateFragment_ViewBinding implements Unbinder {
  private VideoOperateFragment target;

  private View videotapeView;

  private View alineView;

  private View rotateView;

  private View captureView;

  @UiThread
  public VideoOperateFragment_ViewBinding(final VideoOperateFragment target, View source) {
    this.target = target;

    View view;
    // The videotape layout is both stored on the fragment and given a listener, because
    // setVideotapeSelected and onClick read its selected state.
    view = Utils.findRequiredView(source, R.id.videotapeLayout, "field 'mVideotapeLayout' and method 'onClick'");
    target.mVideotapeLayout = view;
    videotapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The other three layouts are looked up only to attach clicks; the fragment tells them apart
    // by id in onClick.
    view = Utils.findRequiredView(source, R.id.alineLayout, "method 'onClick'");
    alineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rotateLayout, "method 'onClick'");
    rotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.captureLayout, "method 'onClick'");
    captureView = view;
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
    VideoOperateFragment target = this.target;
    // Clearing target first makes a second unbind throw here instead of calling setOnClickListener
    // on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideotapeLayout = null;

    // Each stored view has its listener removed, which drops the anonymous listener and with it
    // the reference to the fragment.
    videotapeView.setOnClickListener(null);
    videotapeView = null;
    alineView.setOnClickListener(null);
    alineView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
    captureView.setOnClickListener(null);
    captureView = null;
  }
}
