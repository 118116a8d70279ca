/*
 * Submits identity data: the arguments come in the order id, sur, name, imgs and fill UserId,
 * UserSur, UserName and UserIdPic, so swapping sur and name at a call site sends them reversed.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.SetUserIDReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 提交身份证信息。
 */
public class SetUserIDHttp extends SuperHttp {

    public void SetUserID(String id, String sur, String name, String imgs, HttpCallback httpCallback) {
        SetUserIDReqBean req = new SetUserIDReqBean();
        req.setUserName(name);
        req.setUserId(id);
        req.setUserIdPic(imgs);
        req.setUserSur(sur);
        sendPostJson("ls/SetUserID", req, httpCallback);
    }
}
