/*
 * Loads a paged list of course renewals filtered by grade and a time window, plus the grade
 * choices used by that filter. refresh and loadMore set the shared refreshing flag before calling
 * loadReOrders. loadReOrders reads the date and times from the DateRangeView, builds start and end
 * strings, and copies the flag so the reply either replaces or appends the list. getStartOfDay and
 * getEndOfDay give today's bounds to callers.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.DateRangeView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetCourseGradesBean;
import com.zalrino.edu.teacher.beans.result.GetReOrderBean;
import com.zalrino.edu.teacher.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReOrderPresenter extends BasePresenter<DateRangeView> {
    private boolean refreshing;

    public ReOrderPresenter(DateRangeView view) {
        super(view);
    }


    /**
     * 刷新当前页
     */
    public void refresh() {
        refreshing = true;
        loadReOrders(0, 10);
    }

    /**
     * 加载下一页
     */
    public void loadMore() {
        if (isViewDetached()) return;
        refreshing = false;
        // The view's page count is passed as the index, with a fixed size of 10.
        loadReOrders(getView().getPageCount(), 10);
    }

    /**
     * 加载续课列表
     */
    public void loadReOrders(int index, int pSize) {
        if (isViewDetached()) return;
        Calendar calendar = getView().getCalendar();
        Date sDate = getView().getStartDate();
        Date eDate = getView().getEndDate();
        // Start and end take only the hour and minute from sDate and eDate, and the date from the
        // view's calendar, which is changed in place. With the calendar on some day, 08:30 and
        // 17:00 give a start and end on that same day; seconds and milliseconds stay as the
        // calendar had them.
        calendar.set(Calendar.HOUR_OF_DAY, sDate.getHours());
        calendar.set(Calendar.MINUTE, sDate.getMinutes());
        String start = DateUtils.formatDateTime(calendar.getTime());
        calendar.set(Calendar.HOUR_OF_DAY, eDate.getHours());
        calendar.set(Calendar.MINUTE, eDate.getMinutes());
        String end = DateUtils.formatDateTime(calendar.getTime());
        // Read once for this request: a refresh or load-more started before its reply must not
        // change how the reply is shown.
        final boolean refreshing = this.refreshing;
        RequestFactory.reOrder().getReOrder(index, pSize, 2, getView().getSelectedGrade(), start, end, new JsonResponseCallback<List<GetReOrderBean>>(this) {
            @Override
            public void onSuccess(List<GetReOrderBean> list) {
                if (isViewDetached()) return;
                // Whether the reply replaces or appends depends on the flag as it was when the
                // request was sent.
                if (refreshing) {
                    if (list != null && list.size() > 0) {
                        getView().showData(list);
                    } else {
                        getView().hideLoading();
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        getView().appendData(list);
                    } else {
                        getView().onRefresh();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                // Code 1067 also calls showNotAuth; every error, including 1067, shows its message
                // in a snackbar.
                if (code == 1067) {
                    getView().showNotAuth();
                }
                getView().onShowSnackbar(msg);
            }

            @Override
            public void onFinish() {
                if (isViewDetached()) return;

                getView().onHideLoadDig();
                getView().showEmpty();
                getView().showLoadMoreError();
            }
        });
    }

    public void loadCourseGrades() {
        if (isViewDetached()) return;
        getView().onShowLoadDig(R.string.info_loading);

        RequestFactory.courseGrades().getCourseGrades(new JsonResponseCallback<List<List<GetCourseGradesBean>>>(this) {
            @Override
            public void onSuccess(List<List<GetCourseGradesBean>> data) {
                // A null or empty reply leaves the current grade choices in place.
                if (isViewDetached() || data == null || data.size() <= 0) return;
                getView().setCourseGrades(data);
            }

            @Override
            public void onFinish() {
                getView().onHideLoadDig();
            }
        });
    }

    /**
     * Returns today at 23:59, keeping the seconds and milliseconds of the current time; at
     * 14:05:37 it gives 23:59:37.
     */
    public Date getEndOfDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        return calendar.getTime();
    }

    /**
     * Returns today at 00:00, keeping the current seconds and milliseconds in the same way as
     * getEndOfDay.
     */
    public Date getStartOfDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 00);
        calendar.set(Calendar.MINUTE, 00);
        return calendar.getTime();
    }
}
