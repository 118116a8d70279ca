package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.ForgetPwdReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 忘记密码
 */
public class ForgetPwdHttp extends SuperHttp {
    /**
     * code goes into SMSCode and phoneNumber into PhoneNumber. No PhoneCode is set here, unlike the
     * SMS code requests.
     */
    public void ForgetPwd(String phoneNumber, String code, String pwd, HttpCallback httpCallback) {
        // isHeader(false) is set before the bean is built and before sendPostJson.
        isHeader(false);
        ForgetPwdReqBean req = new ForgetPwdReqBean();
        req.setSMSCode(code);
        req.setPassword(pwd);
        req.setPhoneNumber(phoneNumber);
        sendPostJson("ls/ForgetPwd", req, httpCallback);
    }
}
