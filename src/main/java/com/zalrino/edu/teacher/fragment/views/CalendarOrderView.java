package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.base.BaseView;

import java.util.Calendar;
import java.util.List;

/**
 * 带日历的订单列表。
 */
public interface CalendarOrderView extends BaseView {

    void showDays(List days);

    void showMarks(List marks);

    /**
     * The calendar is read from the view, so the view holds the date being displayed.
     */
    Calendar getCalendar();

    void showSelected(List orders);

    void showLoading();

    void hideLoading();

    void showRefresh();
}
