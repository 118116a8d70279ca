/*
 * Checks a received SMS code by posting the phone number, phone code, SMS type and code together
 * as one request bean to zx/CheckSMSCode.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.CheckSMSCodeReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 检查收到的验证码。
 */
public class CheckSMSCodeHttp extends SuperHttp {
    /**
     * phoneNumber goes into PhoneNumber, phoneCode into PhoneCode, and smsCode into SMSCode.
     */
    public void CheckSMSCode(String phoneNumber, int smsType, String smsCode, String phoneCode, HttpCallback httpCallback) {
        CheckSMSCodeReqBean req = new CheckSMSCodeReqBean();
        req.setPhoneCode(phoneCode);
        req.setPhoneNumber(phoneNumber);
        req.setSMSType(smsType);
        req.setSMSCode(smsCode);
        // isHeader(false) is set before the post, the same step the SMS code, forgot-password,
        // education and logout requests take before sending.
        isHeader(false);
        sendPostJson("zx/CheckSMSCode", req, httpCallback);
    }
}
