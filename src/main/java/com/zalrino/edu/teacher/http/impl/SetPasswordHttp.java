/*
 * Sets the password by putting pwd into Password and code into SMSCode on a request bean posted to
 * ls/SetPassword; no phone number is sent.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.SetPasswordReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 设置密码
 */
public class SetPasswordHttp extends SuperHttp {
    public void SetPassword(String pwd, String code, HttpCallback httpCallback) {
        SetPasswordReqBean req = new SetPasswordReqBean();
        req.setPassword(pwd);
        req.setSMSCode(code);
        sendPostJson("ls/SetPassword", req, httpCallback);
    }
}
