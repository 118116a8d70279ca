/*
 * Posts the bare order ID string to ls/NotifyParent, passing the given callback through unchanged.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 通知家长
 */
public class NotifyParentHttp extends SuperHttp {
    public void NotifyParent(String orderId, HttpCallback httpCallback) {
        sendPostJson("ls/NotifyParent", orderId, httpCallback);
    }
}
