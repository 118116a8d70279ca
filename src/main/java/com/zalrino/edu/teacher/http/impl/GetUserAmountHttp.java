/*
 * Posts an empty string body to ls/GetUserAmount; the callback is the method's only parameter.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取用户的账户余额。
 */
public class GetUserAmountHttp extends SuperHttp {

    public void GetUserAmount(HttpCallback httpCallback) {
        sendPostJson("ls/GetUserAmount", "", httpCallback);
    }
}
