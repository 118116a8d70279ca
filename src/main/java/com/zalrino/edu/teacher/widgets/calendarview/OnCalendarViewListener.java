package com.zalrino.edu.teacher.widgets.calendarview;

import java.util.Calendar;

/**
 * 日历表监听器
 */
public interface OnCalendarViewListener {
    /**
     * 年份或月份发生变化时回调
     */
    void onMonthChanged(int year, int month);

    /**
     * 日期被选中时回调
     */
    void onDateSelected(Calendar date);
}
