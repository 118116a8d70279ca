/*
 * Posts a SetUserInfoReqBean built by the caller to ls/SetUserInfo as it is; filling every field
 * is left to the caller.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.SetUserInfoReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 提交老师个人资料。
 */
public class SetUserInfoHttp extends SuperHttp {

    public void SetUserInfo(SetUserInfoReqBean req, HttpCallback httpCallback) {

        sendPostJson("ls/SetUserInfo", req, httpCallback);
    }
}
