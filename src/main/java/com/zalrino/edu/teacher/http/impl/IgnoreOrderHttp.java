/*
 * Ignores an order by posting the bare order ID string as the JSON body to ls/IgnoreOrder.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 老师忽略未接订单。
 */
public class IgnoreOrderHttp extends SuperHttp {

    public void IgnoreOrder(String orderID, HttpCallback httpCallback) {
        sendPostJson("ls/IgnoreOrder", orderID, httpCallback);
    }
}
