/*
 * Uploads one authentication item: key goes into Key and the imgs string into Value of a request
 * bean, which is posted to ls/SetTeachAuth.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.SetTeachAuthReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 老师认证上传。
 */
public class SetTeachAuthHttp extends SuperHttp {

    public void SetTeachAuth(int key, String imgs, HttpCallback httpCallback) {
        SetTeachAuthReqBean req = new SetTeachAuthReqBean();
        req.setKey(key);
        req.setValue(imgs);
        sendPostJson("ls/SetTeachAuth", req, httpCallback);
    }
}
