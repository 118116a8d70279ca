/*
 * Connects OrderDetailActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id in source, casts it to the field's type and stores it
 * on the target. btn_confirm and iv_msg also get click listeners that forward to target.onClick.
 * unbind reverses all of this: it clears every field and detaches both listeners so the views stop
 * calling into the activity.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.TitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these two views.
   */
  private View btnConfirmView;
  private View ivMsgView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // has another type. A layout mismatch therefore fails here rather than as a later null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.orderHeadLayout = Utils.findRequiredViewAsType(source, R.id.orderHeadLayout, "field 'orderHeadLayout'", RelativeLayout.class);
    target.ivParentPic = Utils.findRequiredViewAsType(source, R.id.iv_parentPic, "field 'ivParentPic'", ImageView.class);
    target.ivStuPic = Utils.findRequiredViewAsType(source, R.id.iv_stuPic, "field 'ivStuPic'", ImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parentName, "field 'tvParentName'", TextView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stuName, "field 'tvStuName'", TextView.class);
    target.tvLabelGrade = Utils.findRequiredViewAsType(source, R.id.tv_label_grade, "field 'tvLabelGrade'", TextView.class);
    target.tvLabelCourse = Utils.findRequiredViewAsType(source, R.id.tv_label_course, "field 'tvLabelCourse'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
    target.orderIdLayout = Utils.findRequiredViewAsType(source, R.id.orderIdLayout, "field 'orderIdLayout'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.ratingBarAssess = Utils.findRequiredViewAsType(source, R.id.ratingBar_assess, "field 'ratingBarAssess'", RatingBar.class);
    target.tvAssessContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvAssessContent'", TextView.class);
    target.assessLayout = Utils.findRequiredViewAsType(source, R.id.assessLayout, "field 'assessLayout'", LinearLayout.class);
    // btn_confirm is needed both as a field and as a click source. It is found once as a plain
    // View and then cast, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener ignores a repeat click until the main thread has finished with the
    // previous one. onClick then applies its own ClickThrottle check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLabelRecyclerView = Utils.findRequiredViewAsType(source, R.id.labelRecyclerView, "field 'mLabelRecyclerView'", RecyclerView.class);
    // iv_msg has no field here; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onClick'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPrice = null;
    target.tvState = null;
    target.orderHeadLayout = null;
    target.ivParentPic = null;
    target.ivStuPic = null;
    target.tvParentName = null;
    target.tvStuName = null;
    target.tvLabelGrade = null;
    target.tvLabelCourse = null;
    target.tvOrderTime = null;
    target.tvOrderId = null;
    target.orderIdLayout = null;
    target.tvNote = null;
    target.ratingBarAssess = null;
    target.tvAssessContent = null;
    target.assessLayout = null;
    target.btnConfirm = null;
    target.mLabelRecyclerView = null;

    // Removing the listeners stops views that outlive the binding from calling onClick on the old
    // activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
  }
}
