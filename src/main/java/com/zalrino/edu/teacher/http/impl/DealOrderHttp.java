/*
 * Posts the bare order ID string as the JSON body to ls/DealOrder, passing the callback straight
 * through.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 处理订单
 */
public class DealOrderHttp extends SuperHttp {
    public void DealOrder(String orderId, HttpCallback httpCallback) {
        sendPostJson("ls/DealOrder", orderId, httpCallback);
    }
}
