/*
 * Loads a teacher's schedule for one day into a fragment view. initData shows a loading dialog and
 * starts two separate requests: one for the order list from the view's start date and one for
 * reservations within that date's 00:00 to 23:59 range. Both callbacks do nothing to the view once
 * the presenter is destroyed, and they send null or empty results to the matching empty-state
 * method. Each hides the loading dialog in onLast, so whichever request finishes first hides it.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetOrderListBean;
import com.zalrino.edu.teacher.beans.result.GetReOrderBean;
import com.zalrino.edu.teacher.fragment.inter.IScheduleFragment;
import com.zalrino.edu.teacher.http.ErrorCode;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IScheduleFragmentPresenter;
import com.zalrino.edu.teacher.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScheduleFragmentPresenter extends BasePresenter<IScheduleFragment> implements IScheduleFragmentPresenter {

    public ScheduleFragmentPresenter(IScheduleFragment view) {
        super(view);
    }

    public void initData() {
        getView().onShowLoadDig(R.string.info_loading);
        onGetOrderList();
        onGetReOrder();
    }

    @Override
    public void onGetOrderList() {
        if (!isDestroy()) {
            // Only the date formatted by dateFormatYMDStr is sent, and the request asks for the
            // first ten orders (start 0, count 10) with an empty int array.
            String startTime = DateUtils.dateFormatYMDStr(getView().getOrderStartTime().getTime());
            HttpFactory.getOrderList().GetOrderList(0, 10, new int[]{}, startTime, new HttpCallback<List<GetOrderListBean>>(this) {
                @Override
                public void onComplete(List<GetOrderListBean> result) {
                    if (!isDestroy()) {
                        if (result != null && result.size() > 0) {
                            getView().setOrderList(result);
                        } else {
                            getView().setOrderListEmpty();
                        }
                    }
                }

                @Override
                public void onLast() {
                    if (!isDestroy()) {
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

    @Override
    public void onGetReOrder() {
        if (!isDestroy()) {
            // The returned calendar object is changed in place, first to the start of the day and
            // then to its end, so each pair of set calls must come before the format that follows
            // it.
            Calendar calendar = getView().getOrderStartTime();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            String startTime = DateUtils.dateFormatStr(calendar.getTime());

            // Seconds and milliseconds keep their old values; only the hour and minute move from
            // 00:00 to 23:59 of the same day.
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            String endTime = DateUtils.dateFormatStr(calendar.getTime());

            HttpFactory.getReOrder().GetReOrder(0, 10, 2, new ArrayList<>(), startTime, endTime, new HttpCallback<List<GetReOrderBean>>(this) {
                @Override
                public void onComplete(List<GetReOrderBean> result) {
                    if (!isDestroy()) {
                        if (result != null && result.size() > 0) {
                            getView().setReOrder(result);
                        } else {
                            //暂无预约学生
                            getView().setReorderEmpty();
                        }
                    }
                }

                @Override
                public void onErr(int errCode, String msg) {
                    if (!isDestroy()) {
                        // A not-authenticated error also switches the view to its
                        // not-authenticated state, and the server message is shown for every
                        // error.
                        if (errCode == ErrorCode.ERR_NOT_AUTH) {
                            //未认证
                            getView().setNotAuth();
                        }
                        getView().onShowSnackbar(msg);
                    }
                }

                @Override
                public void onLast() {
                    if (!isDestroy()) {
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

}
