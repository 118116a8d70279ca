package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 服务完成
 */
public class CompleteOrderHttp extends SuperHttp {
    /**
     * The text is posted as the whole body. No order ID is sent with it.
     */
    public void CompleteOrder(String word, HttpCallback httpCallback) {
        sendPostJson("ls/CompleteOrder", word, httpCallback);
    }
}
