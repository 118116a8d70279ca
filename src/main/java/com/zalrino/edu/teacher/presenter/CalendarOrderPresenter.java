/*
 * Loads the calendar screen's data for the date the view has selected: the day's orders, the day's
 * rescheduled orders and the dates that have orders to mark. loadAll shows one loading dialog and
 * starts all three requests, which run independently. Each callback's onFinish hides that dialog,
 * so it closes when the first request finishes while the others may still be running. Every
 * callback first checks isViewDetached, so replies that arrive after the view is gone are dropped.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetAOrderDateBean;
import com.zalrino.edu.teacher.beans.result.GetOrderListBean;
import com.zalrino.edu.teacher.beans.result.GetReOrderBean;
import com.zalrino.edu.teacher.fragment.views.CalendarOrderView;
import com.zalrino.edu.teacher.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 处理订单日历相关的内容
 */
public class CalendarOrderPresenter extends BasePresenter<CalendarOrderView> {

    public CalendarOrderPresenter(CalendarOrderView view) {
        super(view);
    }


    /**
     * 加载所有
     */
    public void loadAll() {
        // Only this entry point shows the dialog. Calling one loader on its own still hides a
        // dialog in onFinish but never opens one.
        getView().onShowLoadDig(R.string.info_loading);

        loadOrdersOfDay(); // 指定日期的课程
        loadReOrdersOfDay(); // 指定日期的重排课程
        loadOrderDates(); // 课程日期
    }

    /**
     * 加载指定日期的课程列表
     */
    public void loadOrdersOfDay() {
        if (isViewDetached()) {
            return;
        }

        // Only the date part of the selected day is sent, as formatted by DateUtils.formatDate.
        String date = DateUtils.formatDate(getView().getSelectedDate().getTime());

        // Requests from start 0 with length 10 and an empty state array, so at most the first ten
        // orders of the day are asked for; there is no paging here.
        RequestFactory.orderList().getOrderList(0, 10, new int[]{}, date, new JsonResponseCallback<List<GetOrderListBean>>(this) {
            @Override
            public void onSuccess(List<GetOrderListBean> result) {
                if (isViewDetached()) {
                    return;
                }

                if (result != null && result.size() > 0) {
                    getView().showOrders(result);
                } else {
                    getView().showOrderEmpty();
                }
            }

            @Override
            public void onFinish() {
                if (!isViewDetached()) {
                    getView().onHideLoadDig();
                }
            }
        });
    }

    /**
     * 加载指定日期的重排列表
     */
    public void loadReOrdersOfDay() {
        if (isViewDetached()) {
            return;
        }

        // The hour and minute of the Calendar returned by the view are overwritten in place to
        // build the bounds of the selected day.
        Calendar calendar = getView().getSelectedDate();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        // Start of the window: the selected day at 00:00.
        String startTime = DateUtils.formatDateTime(calendar.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        // End of the window: the same day at 23:59, so the range covers one calendar day.
        String endTime = DateUtils.formatDateTime(calendar.getTime());

        RequestFactory.reOrder()
                .getReOrder(0, 10, 2, new ArrayList<>(), startTime, endTime, new JsonResponseCallback<List<GetReOrderBean>>(this) {
                    @Override
                    public void onSuccess(List<GetReOrderBean> result) {
                        if (isViewDetached()) {
                            return;
                        }

                        if (result != null && result.size() > 0) {
                            getView().showReOrders(result);
                        } else {
                            getView().showReOrderEmpty();
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        if (isViewDetached()) {
                            return;
                        }

                        // Error code 1067 additionally triggers showNotAuth. The snackbar with the
                        // server message is shown for every error code, including 1067.
                        if (code == 1067) {
                            getView().showNotAuth();
                        }
                        getView().onShowSnackbar(error);
                    }

                    @Override
                    public void onFinish() {
                        if (!isViewDetached()) {
                            getView().onHideLoadDig();
                        }
                    }
                });
    }

    /**
     * 加载有订单的日期，转换为Calendar列表
     */
    public void loadOrderDates() {
        if (isViewDetached()) {
            return;
        }

        RequestFactory.orderDate().getAOrderDate(new JsonResponseCallback<List<GetAOrderDateBean>>(this) {
            @Override
            public void onSuccess(List<GetAOrderDateBean> result) {
                // A null or empty list returns before showMarks, so any marks already shown stay
                // as they were.
                if (isViewDetached() || result == null || result.size() <= 0) {
                    return;
                }

                List<Calendar> markDates = new ArrayList<Calendar>();
                for (GetAOrderDateBean dateBean : result) {
                    Calendar calendar = Calendar.getInstance();
                    // Each entry's times string is parsed with the pattern yyyy/MM/dd. The marks
                    // keep the order of the server list.
                    calendar.setTime(DateUtils.parseDate(dateBean.getTimes(), "yyyy/MM/dd"));
                    markDates.add(calendar);
                }

                getView().showMarks(markDates);
            }

            @Override
            public void onFinish() {
                if (!isViewDetached()) {
                    getView().onHideLoadDig();
                }
            }
        });
    }

}
