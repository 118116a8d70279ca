/*
 * Request body for rating an order: the order id, a star rating, a text and a list of label
 * strings, with getters and setters and no checks.
 */
package com.zalrino.edu.teacher.beans.request;

import java.util.List;

/**
 * Function:评价订单
 *
 */

public class AppriseOrderReqBean {
    /**
     * 订单编号
     */
    private String OrderId;
    /**
     * 评价星级
     */
    private int AppriseStar;
    /**
     * 评价内容
     */
    private String AppriseDesc;
    /**
     * 评价标签
     */
    private List<String> Labels;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public int getAppriseStar() {
        return AppriseStar;
    }

    /**
     * The star value is stored as given; no range is enforced here.
     */
    public void setAppriseStar(int appriseStar) {
        AppriseStar = appriseStar;
    }

    public String getAppriseDesc() {
        return AppriseDesc;
    }

    public void setAppriseDesc(String appriseDesc) {
        AppriseDesc = appriseDesc;
    }

    public List<String> getLabels() {
        return Labels;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list also show in this
     * request.
     */
    public void setLabels(List<String> labels) {
        Labels = labels;
    }
}
