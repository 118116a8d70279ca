/*
 * Calendar order screen contract: it reports its selected date and receives order and re-order
 * lists, day marks, and empty and not-authorized states.
 */
package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.base.BaseView;

import java.util.Calendar;
import java.util.List;

/**
 * 带日历的订单列表。
 */
public interface CalendarOrderView extends BaseView {

    void showReOrders(List days);

    void showMarks(List marks);

    Calendar getSelectedDate();

    void showOrders(List orders);

    void showOrderEmpty();

    void showReOrderEmpty();

    void showNotAuth();
}
