package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.AppriseOrderReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 评价订单
 */
public class AppriseOrderHttp extends SuperHttp {
    /**
     * desc becomes AppriseDesc and star becomes AppriseStar. Note that the text comes before the
     * star count in the argument list.
     */
    public void AppriseOrder(String orderID, String desc, int star, HttpCallback httpCallback) {
        AppriseOrderReqBean req = new AppriseOrderReqBean();
        req.setOrderId(orderID);
        req.setAppriseStar(star);
        req.setAppriseDesc(desc);
        sendPostJson("ls/AppriseOrder", req, httpCallback);
    }
}
