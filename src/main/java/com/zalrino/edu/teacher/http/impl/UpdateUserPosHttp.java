/*
 * Forwards an UpdateUserPosReqBean built by the caller unchanged to ls/UpdateUserPos; filling its
 * position fields is up to the caller.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.UpdateUserPosReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 上传用户位置。
 */
public class UpdateUserPosHttp extends SuperHttp {

    public void UpdateUserPos(UpdateUserPosReqBean req, HttpCallback httpCallback) {
        sendPostJson("ls/UpdateUserPos", req, httpCallback);
    }
}
