/*
 * Posts an empty string body to ls/GetTeacherAuth and hands the callback through to sendPostJson
 * unchanged.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取认证信息
 */
public class GetTeacherAuthHttp extends SuperHttp {
    public void GetTeacherAuth(HttpCallback httpCallback) {
        sendPostJson("ls/GetTeacherAuth", "", httpCallback);
    }
}
