/*
 * The presenter fills in the parent and student names and pictures, course, grade, time range,
 * price, state and note, and sets the action button's text, background and visibility. For an
 * appraisal it sets the labels to pick from and calls initAppraiseDialog. It then reads back the
 * star, text and chosen labels, and confirms with appraiseOrderSuccess.
 */
package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

import java.util.List;

/**
 * Order detail screen contract, mostly setters; only the order id and the appraisal's text, star
 * and labels can be read back.
 */
public interface ProfileView extends BaseView {
    void setParentHeadPic(String url);

    void setSelectableLabels(List labels);

    void setAppraiseLabels(List labels);

    void setParentName(String parentName);

    void setStuHeadPic(String url);

    int getAppraiseStar();

    void setStar(int star);

    void setActionVisible(boolean visible);

    void setAppraiseVisible(boolean visible);

    void setActionBackground(int backgroundResId);

    void setPrice(String price);
    void setOrderStateText(String stateText);

    void setOrderId(String orderId);

    void setNote(String note);

    void setCourse(String course);

    void setGrade(String grade);

    void setTimeRange(String timeRange);

    void setOrderIdVisible(boolean visible);

    void initAppraiseDialog();

    void appraiseOrderSuccess();

    void setStuName(String stuName);

    void setContent(String content);

    void setActionText(String text);

    void setOrderHeadVisible(boolean visible);

    String getOrderId();

    List<String> getSelectedLabels();

    String getAppraiseText();
}
