/*
 * Extends the order-detail callback with text setters for time range, grade, course, order, time,
 * price and button, plus a price visibility toggle, a button enabled toggle, order sid accessors
 * and a detail reload.
 */
package com.zalrino.edu.teacher.fragment.views;

/**
 * 订单详情视图。
 */
public interface ProfileEditView extends OrderDetailListener {

    void setTimeRange(String text);

    void setGradeName(String name);

    void setCourseName(String name);

    String getOrderSid();

    void setOrderText(String text);

    void setTimeLabel(String text);

    void setTimeValue(String text);

    void setPriceText(String text);

    void setButtonText(String text);

    void setPriceVisible(boolean visible);

    void reloadDetail();

    void setButtonEnabled(boolean enabled);

    void setOrderSid(String orderSid);
}
