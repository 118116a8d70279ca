/*
 * Marks an order complete by posting the bare order ID string to ls/CompleteOrder with the given
 * callback.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 服务完成
 */
public class CompleteOrderHttp extends SuperHttp {
    public void CompleteOrder(String orderId, HttpCallback httpCallback) {
        sendPostJson("ls/CompleteOrder", orderId, httpCallback);
    }
}
