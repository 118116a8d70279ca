/*
 * Fetches the courses for one grade by posting the grade ID string alone as the body to
 * zx/GetCourseByGrade.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取年级对应课程。
 */
public class GetCourseByGradeHttp extends SuperHttp {

    public void GetCourseByGrade(String gradID, HttpCallback httpCallback) {
        sendPostJson("zx/GetCourseByGrade", gradID, httpCallback);
    }
}
