/*
 * Posts the feedback text string alone as the JSON body to ls/UserFeedback with the given
 * callback.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 意见反馈
 */
public class UserFeedbackHttp extends SuperHttp {
    public void UserFeedback(String txt, HttpCallback httpCallback) {
        sendPostJson("ls/UserFeedback", txt, httpCallback);
    }
}
