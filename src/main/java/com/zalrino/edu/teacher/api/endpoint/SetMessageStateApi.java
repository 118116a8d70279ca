package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class SetMessageStateApi extends BaseRequest {

    public void setMessageState(String reqBean, JsonResponseCallback callback) {
        // The string reqBean is wrapped with the access code unchanged.
        super.sendPostJson("ls/SetMessageState", reqBean, callback);
    }
}
