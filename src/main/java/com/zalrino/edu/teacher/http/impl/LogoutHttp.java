/*
 * Logs out by calling isHeader(false) first and then posting an empty string body to ls/Logout.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 退出登录。
 */
public class LogoutHttp extends SuperHttp {

    public void Logout(HttpCallback httpCallback) {
        isHeader(false);
        sendPostJson("ls/Logout", "", httpCallback);
    }
}
