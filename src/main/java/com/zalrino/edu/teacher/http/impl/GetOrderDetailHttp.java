/*
 * Fetches one order's details by posting the bare order ID string to ls/GetOrderDetail with the
 * given callback.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取订单详情。
 */
public class GetOrderDetailHttp extends SuperHttp {

    public void GetOrderDetail(String orderID, HttpCallback httpCallback) {
        sendPostJson("ls/GetOrderDetail", orderID, httpCallback);
    }
}
