/*
 * Posts an empty string body to ls/GetTeacherRank; the callback is the method's only input.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取老师的等级
 */
public class GetTeacherRankHttp extends SuperHttp {
    public void GetTeacherRank(HttpCallback httpCallback) {
        sendPostJson("ls/GetTeacherRank", "", httpCallback);
    }
}
