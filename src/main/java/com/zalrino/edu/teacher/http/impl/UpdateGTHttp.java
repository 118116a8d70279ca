/*
 * Sends the given CID to ls/UpdateGT in a request bean whose DeviceToken is always set to an empty
 * string rather than taken from a parameter.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.UpdateGTReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 上传用户的CID
 */
public class UpdateGTHttp extends SuperHttp {
    public void UpdateGT(String cid, HttpCallback httpCallback) {
        UpdateGTReqBean req = new UpdateGTReqBean();
        req.setCID(cid);
        req.setDeviceToken("");
        sendPostJson("ls/UpdateGT", req, httpCallback);
    }
}
