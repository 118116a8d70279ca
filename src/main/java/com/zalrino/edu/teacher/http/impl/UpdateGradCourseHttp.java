/*
 * Posts the grade and course string list itself, with no wrapping bean, as the JSON body to
 * ls/UpdateGradCourse.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

import java.util.List;

/**
 * 修改老师的年级与课程
 */
public class UpdateGradCourseHttp extends SuperHttp {

    public void UpdateGradCourse(List<String> gradCoures, HttpCallback httpCallback) {
        sendPostJson("ls/UpdateGradCourse", gradCoures, httpCallback);
    }
}
