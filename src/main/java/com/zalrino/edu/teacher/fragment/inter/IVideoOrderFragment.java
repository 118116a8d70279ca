/*
 * Extends the video view contract with setters for each order field, the action button's text and
 * enabled state, a price visibility switch, a completion callback and a getter for the order id.
 */
package com.zalrino.edu.teacher.fragment.inter;

public interface IVideoOrderFragment extends IVideoFragment {

    void setOrderId(String orderID);

    void setStartTime(String stateTime);

    void setTime(String time);

    void setPrice(String price);

    void setCourse(String course);

    void setGrade(String grade);

    void setNote(String note);

    void setEndTime(String endTime);

    void setBtnText(String text);

    void setBtnEnabled(boolean enabled);

    void completeOrderSuccess();

    String getOrderId();

    void setPriceVisibility(boolean visibility);

    void setTimeText(String text);
}
