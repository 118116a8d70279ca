/*
 * Posts the int type directly as the JSON body to ls/GetTeacherTime, with no request bean around
 * it.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取老师时间
 */
public class GetTeacherTimeHttp extends SuperHttp {
    public void GetTeacherTime(int type, HttpCallback httpCallback) {
        sendPostJson("ls/GetTeacherTime", type, httpCallback);
    }
}
