/*
 * Changes the phone number: phone fills PhoneNumber and code fills SMSCode on a request bean
 * posted to ls/SetUserPhone, and no phone code field is set.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.SetUserPhoneReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 重新设置手机号
 */
public class SetUserPhoneHttp extends SuperHttp {
    public void SetUserPhone(String phone, String code, HttpCallback httpCallback) {
        SetUserPhoneReqBean req = new SetUserPhoneReqBean();
        req.setPhoneNumber(phone);
        req.setSMSCode(code);
        sendPostJson("ls/SetUserPhone", req, httpCallback);
    }
}
