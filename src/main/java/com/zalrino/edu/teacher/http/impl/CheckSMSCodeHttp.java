package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.CheckSMSCodeReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 检查收到的验证码。
 */
public class CheckSMSCodeHttp extends SuperHttp {
    /**
     * phoneCode holds the phone number and goes into PhoneNumber. smCode goes into PhoneCode, and
     * code goes into SMSCode.
     */
    public void CheckSMSCode(String phoneCode, int smsType, String code, String smCode, HttpCallback httpCallback) {
        CheckSMSCodeReqBean req = new CheckSMSCodeReqBean();
        req.setPhoneCode(smCode);
        req.setPhoneNumber(phoneCode);
        req.setSMSType(smsType);
        req.setSMSCode(code);
        // This request is sent with isHeader(false), which is set before sendPostJson.
        isHeader(false);
        sendPostJson("zx/CheckSMSCode", req, httpCallback);
    }
}
