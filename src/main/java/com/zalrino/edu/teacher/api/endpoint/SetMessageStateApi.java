package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class SetMessageStateApi extends BaseRequest {

    public void setMessageState(String messageId, JsonResponseCallback callback) {
        // The message id is wrapped with the access code unchanged.
        super.sendPostJson("ls/SetMessageState", messageId, callback);
    }
}
