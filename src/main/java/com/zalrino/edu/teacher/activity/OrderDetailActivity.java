/*
 * Shows one order to a teacher and lets them act on it: grab it, open the video screen, or rate it
 * in a pop-up dialog. init reads the order id from the intent, sets up the title bar and the label
 * grid, then asks OrderDetailPresenter2 to load the order. What the single action button does
 * depends on the presenter's action type, which onConfirmClick reads at tap time. The rating
 * dialog exists only after the presenter calls initAppraiseDialog. Its fields are shared with the
 * getters the submit path reads and with the rating listener that asks for filtered labels.
 */
package com.zalrino.edu.teacher.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.ProfileView;
import com.zalrino.edu.teacher.adapter.LabelAdapter;
import com.zalrino.edu.teacher.adapter.TagAdapter;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.dialog.AlertDialogHelper;
import com.zalrino.edu.teacher.dialog.PushDownDialog;
import com.zalrino.edu.teacher.presenter.OrderDetailPresenter2;
import com.zalrino.edu.teacher.utils.glide.CircleCropTransform;
import com.zalrino.edu.teacher.widgets.TitleBar;
import com.zalrino.edu.teacher.widgets.TopSpacingItemDecoration;

import java.util.List;

/**
 * Order detail screen. The presenter pushes values into the views through the interface setters,
 * and reads back the order id and the rating dialog's input through the getters.
 */
public class OrderDetailActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener, ProfileView {
  @BindView(R.id.titleBar)
  TitleBar titleBar;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.tv_state)
  TextView tvState;
  @BindView(R.id.orderHeadLayout)
  RelativeLayout orderHeadLayout;
  @BindView(R.id.iv_parentPic)
  ImageView ivParentPic;
  @BindView(R.id.iv_stuPic)
  ImageView ivStuPic;
  @BindView(R.id.tv_parentName)
  TextView tvParentName;
  @BindView(R.id.tv_stuName)
  TextView tvStuName;
  @BindView(R.id.tv_label_grade)
  TextView tvLabelGrade;
  @BindView(R.id.tv_label_course)
  TextView tvLabelCourse;
  @BindView(R.id.tv_orderTime)
  TextView tvOrderTime;
  @BindView(R.id.tv_orderId)
  TextView tvOrderId;
  @BindView(R.id.orderIdLayout)
  LinearLayout orderIdLayout;
  @BindView(R.id.tv_note)
  TextView tvNote;
  @BindView(R.id.ratingBar_assess)
  RatingBar ratingBarAssess;
  @BindView(R.id.tv_content)
  TextView tvAssessContent;

  @BindView(R.id.assessLayout)
  LinearLayout assessLayout;
  @BindView(R.id.btn_confirm)
  Button btnConfirm;
  @BindView(R.id.labelRecyclerView)
  RecyclerView mLabelRecyclerView;

  /**
   * Read once in init. The presenter gets it through getOrderId, and case 0 of onConfirmClick
   * returns it to the caller.
   */
  private String orderId;

  private LabelAdapter labelAdapter;

  /**
   * Null until initAppraiseDialog runs. Each call there replaces it, along with dialogEditText,
   * dialogRatingBar and tagAdapter, so the getters always read the latest dialog.
   */
  private PushDownDialog assessDialog;
  EditText dialogEditText;
  RatingBar dialogRatingBar;
  private TagAdapter tagAdapter;

  /**
   * BaseActivity takes its presenter from here. createPresenter fixes its type, and every cast to
   * OrderDetailPresenter2 in this class relies on that.
   */
  @Override
  protected BasePresenter getPresenter() {
    return createPresenter();
  }

  protected OrderDetailPresenter2 createPresenter() {
    return new OrderDetailPresenter2(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_detail;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // May be null if the launching intent has no "order_id" extra. getOrderId returns it as read.
    orderId = getIntent().getStringExtra("order_id");

    titleBar
        .setTitleRes(R.string.order_detail)
        .setLeftIcon(R.mipmap.ic_back)
        .setLeftClickListener(this);

    // Starts with no data. setAppraiseLabels fills it later.
    labelAdapter = new LabelAdapter(null);
    // Four label columns by default. setAppraiseLabels narrows the grid when fewer labels arrive.
    mLabelRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

    mLabelRecyclerView.addItemDecoration(new TopSpacingItemDecoration(20));
    mLabelRecyclerView.setAdapter(labelAdapter);

    ((OrderDetailPresenter2) mPresenter).loadOrderDetail();
  }

  @Override
  @OnClick
  public void onClick(View v) {
    // Taps that ClickThrottle rejects are dropped before any case runs, including the dialog's
    // close and submit buttons.
    if (!ClickThrottle.isClickAllowed()) {
      return;
    }
    switch (v.getId()) {
      case R.id.title_left:
        finish();
        break;
      case R.id.btn_confirm:
        onConfirmClick();
        break;
      // iv_close and btn_assessOrder sit in the dialog layout. They reach this handler only
      // because initAppraiseDialog registers this activity as their listener.
      case R.id.iv_close://关闭弹出框
        if (assessDialog != null) {
          assessDialog.dismiss();
        }
        break;
      // Submitting depends on getAppraiseText, getAppraiseStar and getSelectedLabels, which read
      // fields that only initAppraiseDialog sets.
      case R.id.btn_assessOrder://点击提交
        ((OrderDetailPresenter2) mPresenter).submitAppraise();
        break;
    }
  }

  /**
   * Chooses btnConfirm's behaviour from the presenter's action type at tap time. 0 asks for
   * confirmation before grabbing the order, 1 opens VideoActivity and 2 opens the rating dialog.
   * Any other value does nothing.
   */
  private void onConfirmClick() {
    switch (((OrderDetailPresenter2) mPresenter).getActionType()) {
      case 0:
        // checkThenReload and the RESULT_OK reply run only when the user confirms in the message
        // dialog.
        AlertDialogHelper.showMessageDialogRes(this, R.string.info_is_grab, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            ((OrderDetailPresenter2) OrderDetailActivity.this.mPresenter).checkThenReload();
            // ScheduleFragment removes the grabbed order from its re-order list.
            setResult(RESULT_OK, new Intent().putExtra("order_id", orderId));
          }
        });
        break;
      case 1:
        // Reuses this activity's own intent, so its extras, including order_id, go along to
        // VideoActivity. setClass also changes the intent this activity still holds.
        Intent intent = getIntent();
        intent.setClass(this, VideoActivity.class);
        startActivity(intent);
        break;
      case 2:
        // assessDialog exists only after initAppraiseDialog has run. Before that this tap does
        // nothing.
        if (assessDialog != null) {
          assessDialog.show();
        }
        break;
    }
  }

  @Override
  public String getOrderId() {
    return orderId;
  }

  @Override
  public String getAppraiseText() {
    // Valid only after initAppraiseDialog has built the dialog. Until then dialogEditText,
    // dialogRatingBar and tagAdapter are null.
    return dialogEditText.getText().toString();
  }

  /**
   * The cast drops any fraction, so a rating of 3.5 becomes 3.
   */
  @Override
  public int getAppraiseStar() {
    return (int) dialogRatingBar.getRating();
  }

  @Override
  public List<String> getSelectedLabels() {
    return tagAdapter.getSelectedSids();
  }

  @Override
  public void setOrderHeadVisible(boolean visible) {
    orderHeadLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setPrice(String text) {//tv_price
    tvPrice.setText(text);
  }

  @Override
  public void setOrderStateText(String text) {//tv_state
    tvState.setText(text);
  }

  /**
   * Loads through the application context, so the request is not tied to this activity's
   * lifecycle. The image is cropped to a circle, and ic_def_teach_pic shows if loading fails.
   */
  @Override
  public void setParentHeadPic(String url) {
    Glide.with(getApplicationContext())
        .load(url)
        .bitmapTransform(new Transformation[]{new CircleCropTransform(this)})
        .error(R.mipmap.ic_def_teach_pic)
        .into(ivParentPic);
  }

  /**
   * Same as setParentHeadPic, but ic_def_stu_pic is the fallback.
   */
  @Override
  public void setStuHeadPic(String url) {
    Glide.with(getApplicationContext())
        .load(url)
        .bitmapTransform(new Transformation[]{new CircleCropTransform(this)})
        .error(R.mipmap.ic_def_stu_pic)
        .into(ivStuPic);
  }

  @Override
  public void setParentName(String text) {//tvParentName
    tvParentName.setText(text);
  }

  @Override
  public void setStuName(String text) {//tvStuName
    tvStuName.setText(text);
  }

  @Override
  public void setGrade(String text) {//tvLabelGrade
    tvLabelGrade.setText(text);
  }

  @Override
  public void setCourse(String text) {//tvLabelCourse
    tvLabelCourse.setText(text);
  }

  @Override
  public void setTimeRange(String text) {//tvOrderTime
    tvOrderTime.setText(text);
  }

  @Override
  public void setOrderIdVisible(boolean visible) {//orderIdLayout
    orderIdLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setOrderId(String text) {//tvOrderId
    tvOrderId.setText(text);
  }

  @Override
  public void setNote(String text) {//tv_note
    tvNote.setText(text);
  }

  @Override
  public void setStar(int star) {//ratingBar_assess
    ratingBarAssess.setRating(star);
  }

  @Override
  public void setContent(String text) {//tv_content
    tvAssessContent.setText(text);
  }

  /**
   * With one to three labels the grid gets that many columns, so two labels each take half the
   * width. An empty list, or four or more labels, keeps the current layout manager, so a grid that
   * was narrowed stays narrowed for later calls.
   */
  @Override
  public void setAppraiseLabels(List list) {//LabelAdapter
    if (list.size() < 4 && list.size() > 0) {
      mLabelRecyclerView.setLayoutManager(new GridLayoutManager(this, list.size()));
    }
    labelAdapter.setNewData(list);
  }

  @Override
  public void setAppraiseVisible(boolean visible) {
    assessLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setActionText(String text) {//btnConfirm
    btnConfirm.setText(text);
  }

  @Override
  public void setActionVisible(boolean visible) {//setVisibility
    btnConfirm.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setActionBackground(int backgroundResId) {//background
    btnConfirm.setBackgroundResource(backgroundResId);
  }

  /**
   * tagAdapter exists only after initAppraiseDialog, so this call must come after it.
   */
  @Override
  public void setSelectableLabels(List labels) {
    tagAdapter.setNewData(labels);
  }

  @Override
  public void initAppraiseDialog() {//弹出评价预约

    // Inflated with no parent, because the dialog supplies the container.
    View v = LayoutInflater.from(this).inflate(R.layout.dialog_assess, null);

    dialogRatingBar = v.findViewById(R.id.rBar_assess);
    // Every rating change in the dialog reaches onRatingChanged.
    dialogRatingBar.setOnRatingBarChangeListener(this);
    dialogEditText = v.findViewById(R.id.et_content);
    // Close and submit are routed to onClick, which tells them apart by id.
    v.findViewById(R.id.iv_close).setOnClickListener(this);
    v.findViewById(R.id.btn_assessOrder).setOnClickListener(this);


    //初始化
    RecyclerView mRecyclerViewTag = v.findViewById(R.id.recyclerViewTag);

    // The dialog's selectable tags always use four columns, unlike the label grid on the page.
    mRecyclerViewTag.setLayoutManager(new GridLayoutManager(this, 4));
    mRecyclerViewTag.addItemDecoration(new TopSpacingItemDecoration(20));
    tagAdapter = new TagAdapter(null);
    mRecyclerViewTag.setAdapter(tagAdapter);

    // Not cancelable. It closes only through iv_close or through appraiseOrderSuccess.
    assessDialog = new PushDownDialog.Builder(this, R.style.loading_dialog)
        .setCancelable(false)
        .setContentView(v)
        .setMargin(0)
        .build();
  }

  /**
   * Reloads the order so the page shows the new rating, sets RESULT_OK without extras, and then
   * closes the dialog if one was built.
   */
  @Override
  public void appraiseOrderSuccess() {

    ((OrderDetailPresenter2) mPresenter).loadOrderDetail();
    // The order is appraised; ScheduleFragment reloads its lists.
    setResult(RESULT_OK);

    if (assessDialog != null) {
      assessDialog.dismiss();
    }

  }

  /**
   * Runs on every change, whether from the user or from code, since fromUser is not checked. Each
   * change asks the presenter through filterLabelsByScore to update the labels for the new score.
   */
  @Override
  public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

    ((OrderDetailPresenter2) mPresenter).filterLabelsByScore();
  }
}
