/*
 * Shows one order's details inside a video session and offers a single action button whose effect
 * depends on the order state. showOrderDetail stores the order and passes it on to the
 * OrderDetailPresenter. The button asks the hosting VideoActivity to start playback, or asks the
 * presenter to confirm the order, each only after a confirmation dialog. Pull-to-refresh asks the
 * host activity to reload the order, and reloadDetail starts MainActivity with an
 * order_state_change action.
 */
package com.zalrino.edu.teacher.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.MainActivity;
import com.zalrino.edu.teacher.activity.VideoActivity;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.result.GetOrderDetailBean;
import com.zalrino.edu.teacher.dialog.AlertDialogHelper;
import com.zalrino.edu.teacher.fragment.views.ProfileEditView;
import com.zalrino.edu.teacher.presenter.OrderDetailPresenter;
import com.zalrino.edu.teacher.widgets.RefreshLayout;

/**
 * Shows one order's details. Each ProfileEditView method fills a fixed view: setGradeName the grade,
 * setCourseName the course, setTimeRange the order time, and setOrderSid the order id. setButtonText
 * sets the finish button's text.
 */
public class VideoOrderFragment extends BaseFragment implements ProfileEditView, RefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_label_grade)
    TextView mTVGrade;
    @BindView(R.id.tv_label_course)
    TextView mTVCourse;
    @BindView(R.id.tv_orderTime)
    TextView mTVOrderTime;
    @BindView(R.id.tv_orderId)
    TextView mTVOrderId;
    @BindView(R.id.tv_note)
    TextView mTVNote;
    @BindView(R.id.tv_time)
    TextView mTVTime;
    @BindView(R.id.tv_timeTest)
    TextView mTVTimeTest;
    @BindView(R.id.tv_price)
    TextView mTVPrice;
    @BindView(R.id.beansLayout)
    View mBeansLayout;
    @BindView(R.id.btn_finish)
    Button mBtnFinish;

    /**
     * Null until showOrderDetail runs. The btn_finish tap and getOrderSid both dereference it, so
     * the detail must arrive before either is used.
     */
    private GetOrderDetailBean orderDetail;

    @Override
    protected BasePresenter createPresenter() {
        return createOrderDetailPresenter();
    }

    /**
     * Separate factory so a subclass can supply another OrderDetailPresenter; onClick and
     * showOrderDetail cast presenter to this type, so the result must be one.
     */
    protected OrderDetailPresenter createOrderDetailPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_order;
    }

    @Override
    protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Only the refresh listener is set up here; all shown content comes from the setters and
        // showOrderDetail.
        mRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick
    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        // Only btn_finish is handled. An order state other than 2 or 7, or no order detail yet,
        // makes the tap do nothing.
        switch (v.getId()) {
            case R.id.btn_finish:
                if (orderDetail == null) {
                    break;
                }
                // State 2 asks to start the lecture, state 7 asks to finish the order.
                if (orderDetail.getOrderState() == 2) {
                    // Confirming asks the host to start playback; the cast requires the fragment
                    // to sit in a VideoActivity.
                    AlertDialogHelper.showMessageDialogRes(context, R.string.info_is_start_lecture,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((VideoActivity) context).requestPlayback();
                                }
                            });
                } else if (orderDetail.getOrderState() == 7) {
                    // Confirming hands the finish request to the presenter.
                    AlertDialogHelper.showMessageDialogRes(context, R.string.info_order_finish_hint,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((OrderDetailPresenter) presenter).confirmRequest();
                                }
                            });
                }
                break;
        }
    }

    @Override
    public String getOrderSid() {
        // Returns the id from the stored detail, not the text in mTVOrderId, so the two differ if
        // setOrderSid was given another value.
        return orderDetail.getOrderSid();
    }

    /**
     * Each setter writes one bound view directly, so calling any of them after unbind has nulled
     * the fields throws.
     */
    @Override
    public void setGradeName(String value) {
        mTVGrade.setText(value);
    }

    @Override
    public void setCourseName(String value) {
        mTVCourse.setText(value);
    }

    @Override
    public void setTimeRange(String value) {
        mTVOrderTime.setText(value);
    }

    @Override
    public void setOrderSid(String value) {
        mTVOrderId.setText(value);
    }

    @Override
    public void setOrderText(String text) {
        mTVNote.setText(text);
    }

    @Override
    public void setTimeLabel(String text) {
        mTVTime.setText(text);
    }

    @Override
    public void setTimeValue(String text) {
        mTVTimeTest.setText(text);
    }

    @Override
    public void setPriceText(String text) {
        mTVPrice.setText(text);
    }

    @Override
    public void setButtonText(String text) {
        mBtnFinish.setText(text);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        // A disabled button does not deliver taps, so onClick does not run for it until the button
        // is enabled again.
        mBtnFinish.setEnabled(enabled);
    }

    @Override
    public void setPriceVisible(boolean visible) {
        // The beans layout is the row that holds the price.
        mBeansLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void reloadDetail() {
        // Instead of reloading in place, this starts MainActivity with the order_state_change
        // action and no extras, so the action alone carries the signal.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("order_state_change");
        startActivity(intent);
    }

    @Override
    public void showOrderDetail(GetOrderDetailBean orderDetail) {
        // The detail is stored before the presenter call, so getOrderSid and the button already
        // work if the presenter calls back into this view at once.
        this.orderDetail = orderDetail;
        ((OrderDetailPresenter) presenter).setOrderDetail(orderDetail);
    }

    @Override
    public void onPullRefresh() {
        ((VideoActivity) context).refreshOrder();
        // The spinner stops right after the reload request is made, not when new data arrives.
        mRefreshLayout.setRefreshing(false);
    }
}
