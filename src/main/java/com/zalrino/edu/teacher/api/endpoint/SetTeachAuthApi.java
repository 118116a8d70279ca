/*
 * Posts one qualification item to ls/SetTeachAuth as a key/value bean, with the access code added.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.SetTeachAuthReqBean;

/**
 * 教师资质认证
 * ls/SetTeachAuth
 */
public class SetTeachAuthApi extends BaseRequest {

    public void setTeachAuth(int id, String data, JsonResponseCallback callback) {
        SetTeachAuthReqBean reqBean = new SetTeachAuthReqBean();
        // The int id becomes the key and the data string becomes the value, so each call sends
        // exactly one pair.
        reqBean.setKey(id);
        reqBean.setValue(data);
        super.sendPostJson("ls/SetTeachAuth", reqBean, callback);
    }
}
