/*
 * Accepts an order by posting the bare order ID string as the whole JSON body to ls/AcceptOrder.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 老师应答订单。
 */
public class AcceptOrderHttp extends SuperHttp {

    public void AcceptOrder(String orderID, HttpCallback httpCallback) {
        sendPostJson("ls/AcceptOrder", orderID, httpCallback);
    }
}
