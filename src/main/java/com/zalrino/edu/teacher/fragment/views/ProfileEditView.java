package com.zalrino.edu.teacher.fragment.views;

/**
 * 个人信息编辑视图。
 */
public interface ProfileEditView extends OrderDetailListener {

    void setTimeRange(String text);

    void setGradeName(String title);

    void setCourseName(String text);

    /**
     * This is the only method that reads from the view; the others push state into it.
     */
    String getOrderSid();

    void setOrderText(String text);

    void setTimeLabel(String text);

    void setTimeValue(String text);

    void setPriceText(String text);

    void setButtonText(String text);

    void setCountUp(boolean visible);

    void reloadDetail();

    void setButtonEnabled(boolean visible);

    void setOrderSid(String msg);
}
