package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.MyApplication;
import com.zalrino.edu.teacher.beans.request.UserLoginReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;
import com.zalrino.edu.teacher.utils.MyUtils;

public class UserLoginHttp extends SuperHttp {

    /**
     * Sends the login request. pwd is already the lowercased MD5 digest of the typed code
     * (LoginActivityPresenter), the value also kept for the silent re-login.
     */
    public void UserLogin(String phone, String pwd, int loginType, HttpCallback callback) {
        UserLoginReqBean reqBean = new UserLoginReqBean();
        reqBean.setCode(pwd);
        reqBean.setPhoneNumber(phone);
        // The device serial comes from the application instance, so MyApplication.instance must be
        // set before login.
        reqBean.setDeviceSerialNo(MyUtils.getUUID(MyApplication.instance));
        reqBean.setLoginType(loginType);
        isHeader(false);
        super.sendPostJson("ls/UserLogin", reqBean, callback);
    }

}
