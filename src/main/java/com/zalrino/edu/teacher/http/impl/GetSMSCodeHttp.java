package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.GetSMSCodeReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取验证码。
 */
public class GetSMSCodeHttp extends SuperHttp {

    /**
     * phoneNum goes into PhoneNumber and phoneCode into PhoneCode. This is the same field
     * CheckSMSCode fills from its phoneCode.
     */
    public void GetSMSCode(String phoneNum, int smsType, String phoneCode, HttpCallback httpCallback) {
        GetSMSCodeReqBean req = new GetSMSCodeReqBean();
        req.setPhoneNumber(phoneNum);
        req.setSMSType(smsType);
        req.setPhoneCode(phoneCode);
        // isHeader(false) is set before sendPostJson.
        isHeader(false);
        sendPostJson("zx/GetSMSCode", req, httpCallback);
    }
}
