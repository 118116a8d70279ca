/*
 * Reads the work state by posting an empty string body to ls/GetWorkState with the callback.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取接单状态
 */
public class GetWorkStateHttp extends SuperHttp {
    public void GetWorkState(HttpCallback httpCallback) {
        sendPostJson("ls/GetWorkState", "", httpCallback);
    }
}
