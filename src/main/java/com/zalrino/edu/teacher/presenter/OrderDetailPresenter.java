/*
 * Shows one order's details on a ProfileEditView and updates its time display once a second: the
 * time left before the lecture while the order is in state 2 or 4, and the elapsed lecture time
 * and running price in state 7. setOrderDetail must run before the timer does, because
 * refreshTimeDisplay reads orderDetail. confirmRequest completes the order on the server and, on a
 * true reply, asks the view to reload the detail.
 */
package com.zalrino.edu.teacher.presenter;

import android.os.Handler;
import android.os.Message;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetOrderDetailBean;
import com.zalrino.edu.teacher.fragment.views.ProfileEditView;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.DateUtils;

import java.util.Date;

/**
 * 订单详情逻辑
 */

public class OrderDetailPresenter extends BasePresenter<ProfileEditView> {

    /**
     * Set by setOrderDetail and read on every tick of the timer.
     */
    private GetOrderDetailBean orderDetail;

    /**
     * Each message triggers one refreshTimeDisplay, which posts the next message, so the display
     * keeps updating once a second while a view is attached.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isViewDetached()) {
                refreshTimeDisplay();
            }
        }
    };

    public OrderDetailPresenter(ProfileEditView view) {
        super(view);
    }

    /**
     * 提交订单操作
     */
    public void confirmRequest() {
        if (isViewDetached()) {
            return;
        }

        getView().onShowLoadDig(R.string.loading);
        // The order id is taken from the view, not from orderDetail.
        RequestFactory.completeOrder().completeOrder(getView().getOrderSid(), new JsonResponseCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean jsonResult) {
                if (isViewDetached()) {
                    return;
                }

                if (jsonResult) {
                    // 重新加载详情
                    getView().reloadDetail();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewDetached()) {
                    return;
                }

                getView().onShowSnackbar(errorMsg);
            }

            @Override
            public void onFinish() {
                if (isViewDetached()) {
                    return;
                }

                getView().onHideLoadDig();
            }
        });
    }

    public void setOrderDetail(GetOrderDetailBean detail) {
        if (isViewDetached()) {
            return;
        }

        this.orderDetail = detail;

        getView().setGradeName(CommonUtils.emptyIfNull(detail.getGradName()));
        getView().setCourseName(CommonUtils.emptyIfNull(detail.getCourseName()));
        getView().setTimeRange(CommonUtils.formatDateRange(detail.getStartTime(), detail.getCompleteTime()));
        getView().setOrderSid(CommonUtils.emptyIfNull(detail.getOrderSid()));
        getView().setOrderText(CommonUtils.emptyIfNull(detail.getOrderText()));
        // Only states 2, 4 and 7 change the button: states 2 and 7 enable it, while state 4 shows
        // the start text but disables it. Any other state leaves the button as it was.
        switch (detail.getOrderState()) {
            case 2:
                getView().setButtonEnabled(true);
                getView().setButtonText(CommonUtils.getStringById(R.string.start_lecture));
                break;
            case 4:
                getView().setButtonEnabled(false);
                getView().setButtonText(CommonUtils.getStringById(R.string.start_lecture));
                break;
            case 7:
                getView().setButtonEnabled(true);
                getView().setButtonText(CommonUtils.getStringById(R.string.class_is_over));
                break;
        }

        // This first call also starts the one-second timer loop.
        refreshTimeDisplay();
    }

    private void refreshTimeDisplay() {
        switch (orderDetail.getOrderState()) {
            case 2:
            case 4:
                getView().setPriceVisible(false);
                getView().setTimeLabel(CommonUtils.getStringById(R.string.distance_lecture_time));
                Date begin = DateUtils.parseDateTime(CommonUtils.emptyIfNull(orderDetail.getStartTime()));
                // Milliseconds until the start time; the value becomes negative once the start
                // time has passed.
                long remaining = begin.getTime() - System.currentTimeMillis();
                String timeText = DateUtils.formatDuration(remaining);
                getView().setTimeValue(timeText);
                break;
            case 7:
                begin = DateUtils.parseDateTime(CommonUtils.emptyIfNull(orderDetail.getStartTime()));
                // Milliseconds since the start time, so a lecture begun 90 s ago gives 90000.
                long duration = System.currentTimeMillis() - begin.getTime();
                // The price per minute times whole elapsed minutes. Price 30.7 and 125 s elapsed
                // give 30.7 * 2 = "61.40".
                getView().setPriceText(CommonUtils.formatDecimal(orderDetail.getOrderPrice() * (duration / 1000 / 60)));
                getView().setTimeLabel(CommonUtils.getStringById(R.string.lecture_time));
                timeText = DateUtils.formatDuration(duration);
                getView().setTimeValue(timeText);
                getView().setPriceVisible(true);
                break;
        }

        // Posted whatever the state, so states other than 2, 4 and 7 still keep the loop running
        // without changing the display.
        timerHandler.sendEmptyMessageDelayed(0, 1000);
    }
}
