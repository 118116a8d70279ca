/*
 * Searches reservation orders for the date, start hour and end hour chosen in the view, together
 * with the selected course grades, and pages the results into the view. onRefresh asks from index
 * 0 and onLoadMore from the number of items already shown, both for 10 rows. Each first sets
 * isRefresh, which the reply callback reads to choose between the refresh and load-more view
 * methods. onGetCourseGrades loads the nested course and grade lists into the view. getStartTime
 * and getEndTime return today at 00:00 and at 23:59.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.inter.IMakeOrderActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetCourseGradesBean;
import com.zalrino.edu.teacher.beans.result.GetReOrderBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IMakeOrderActivityPresenter;
import com.zalrino.edu.teacher.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MakeOrderActivityPresenter extends BasePresenter<IMakeOrderActivity> implements IMakeOrderActivityPresenter {
    public MakeOrderActivityPresenter(IMakeOrderActivity view) {
        super(view);
    }

    /**
     * Set by onRefresh and onLoadMore just before a request; the callback reads this field when
     * the reply arrives.
     */
    private boolean isRefresh;
    @Override
    public void onRefresh() {
        // onSendResult checks isDestroy itself, so the request is still skipped once the view is
        // gone.
        isRefresh = true ;
        onSendResult(0, 10);
    }

    @Override
    public void onLoadMore() {
        if (!isDestroy()){
            isRefresh = false ;
            // The offset is the count already shown; with 20 items on screen this asks for items
            // 20 to 29.
            onSendResult(getView().onGetCurrItemCount(), 10);
        }
    }

    @Override
    public void onSendResult(int dataIndex, int rows) {//发送结果 2 预约 1 指定老师 均不传
        if (!isDestroy()){
            // The Calendar from the view is changed in place: its date is kept while the hour and
            // minute are overwritten, and seconds and milliseconds stay as they were.
            Calendar calendar = getView().getOrderStartDate();
            Date startHour = getView().getOrderStartHour();
            Date endHour = getView().getOrderEndHour();
            calendar.set(Calendar.HOUR_OF_DAY, startHour.getHours());
            calendar.set(Calendar.MINUTE, startHour.getMinutes());
            // The start string must be formatted before the same calendar is changed to the end
            // hour; swapping these steps would give two end times. For example, start 09:30 and
            // end 11:00 on the chosen day yield those two instants.
            String startTime = DateUtils.dateFormatStr(calendar.getTime());
            calendar.set(Calendar.HOUR_OF_DAY, endHour.getHours());
            calendar.set(Calendar.MINUTE, endHour.getMinutes());
            String endTime = DateUtils.dateFormatStr(calendar.getTime());
            // The selected course grades and both time strings go with the constant 2; dataIndex
            // and rows page through the results.
            HttpFactory.getReOrder().GetReOrder(dataIndex, rows, 2, getView().getSelectCourseGrades(), startTime, endTime, new HttpCallback<List<GetReOrderBean>>(this) {
                @Override
                public void onComplete(List<GetReOrderBean> result) {
                    if (!isDestroy()){
                        // Null and empty replies are treated alike: on refresh they show the empty
                        // state, and on load-more they signal that no more data is left.
                        if (isRefresh){
                            if (result != null && result.size() > 0){
                                getView().onRefreshDataSuccess(result);
                            }else{
                                getView().onResultDataEmpty();
                            }
                        }else{
                            if (result != null && result.size() > 0){
                                getView().onLoadMoreDataSuccess(result);
                            }else{
                                getView().onLoadMoreDataEmpty();
                            }
                        }
                    }
                }

                @Override
                public void onErr(int errCode, String errStr) {
                    if (!isDestroy()){
                        // Only errStr is shown as a snackbar; errCode is unused and the list view
                        // methods are not called on error.
                        getView().onShowSnackbar(errStr);
                    }
                }

                @Override
                public void onLast() {
                    // Closes whichever indicator was active, because the same request serves both
                    // refresh and load-more.
                    if (!isDestroy()){
                        getView().onHideLoadDig();
                        getView().onCloseLoadMore();
                        getView().onCloseRefresh();
                    }
                }
            });
        }
    }

    @Override
    public void onGetCourseGrades() {
        if (!isDestroy()){
            getView().onShowLoadDig(R.string.info_loading);
            // The reply is a list of lists; it is passed on only when the outer list is non-empty.
            HttpFactory.getCourseGrades().GetCourseGrades(new HttpCallback<List<List<GetCourseGradesBean>>>(this) {
                @Override
                public void onComplete(List<List<GetCourseGradesBean>> result) {
                    if (!isDestroy() && result != null && result.size() > 0){
                        getView().setCourseGrades(result);
                    }
                }

                @Override
                public void onLast() {
                    getView().onHideLoadDig();
                }
            });
        }
    }

    /**
     * 获取结束时间
     * @return
     */
    public Date getEndTime(){
        // Returns today at 23:59 in the default time zone; only the hour and minute are set, so a
        // call at 14:05:37 gives 23:59:37.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        return c.getTime();
    }
    /**
     * 获取开始时间
     * @return
     */
    public Date getStartTime(){
        // Returns today at 00:00 in the default time zone; seconds and milliseconds keep the
        // current time's values, so a call at 14:05:37 gives 00:00:37.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        return c.getTime() ;
    }
}
