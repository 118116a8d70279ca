/*
 * Fetches all grades by posting an empty string body to zx/GetAllGrades; the callback is the only
 * parameter.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取年级。
 */
public class GetAllGradesHttp extends SuperHttp {

    public void GetAllGrades(HttpCallback httpCallback) {
        sendPostJson("zx/GetAllGrades", "", httpCallback);
    }
}
