/*
 * Posts the user ID string alone as the JSON body to ls/TestPush, with the callback passed
 * through.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 测试消息推送。
 */
public class TestPushHttp extends SuperHttp {

    public void TestPush(String userID, HttpCallback httpCallback) {
        sendPostJson("ls/TestPush", userID, httpCallback);
    }
}
