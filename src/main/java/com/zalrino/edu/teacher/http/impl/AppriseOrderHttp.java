package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.AppriseOrderReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 评价订单
 */
public class AppriseOrderHttp extends SuperHttp {
    /**
     * word becomes AppriseDesc and rank becomes AppriseStar. Note that the text comes before the
     * star count in the argument list.
     */
    public void AppriseOrder(String orderID, String word, int rank, HttpCallback httpCallback) {
        AppriseOrderReqBean req = new AppriseOrderReqBean();
        req.setOrderId(orderID);
        req.setAppriseStar(rank);
        req.setAppriseDesc(word);
        sendPostJson("ls/AppriseOrder", req, httpCallback);
    }
}
