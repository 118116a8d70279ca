/*
 * Submits authentication by posting an empty string body to ls/SubmitAuth with the given callback.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 提交认证。
 */
public class SubmitAuthHttp extends SuperHttp {

    public void SubmitAuth(HttpCallback httpCallback) {
        sendPostJson("ls/SubmitAuth", "", httpCallback);
    }
}
