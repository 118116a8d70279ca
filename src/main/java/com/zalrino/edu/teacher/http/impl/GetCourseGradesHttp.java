/*
 * Fetches courses by posting an empty string body to zx/GetCourseGrades, taking only the callback
 * as input.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取课程。
 */
public class GetCourseGradesHttp extends SuperHttp {

    public void GetCourseGrades(HttpCallback httpCallback) {
        sendPostJson("zx/GetCourseGrades", "", httpCallback);
    }
}
