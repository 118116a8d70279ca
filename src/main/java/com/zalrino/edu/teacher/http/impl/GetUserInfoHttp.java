/*
 * Posts an empty string body to ls/GetUserInfo and passes the given callback straight to
 * sendPostJson.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取用户相关资料。
 */
public class GetUserInfoHttp extends SuperHttp {

    public void GetUserInfo(HttpCallback httpCallback) {
        sendPostJson("ls/GetUserInfo", "", httpCallback);
    }
}
