/*
 * Posts the given string to ls/NotifyParent as data, together with the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

/**
 * 通知家长 ls/NotifyParent
 */
public class NotifyParentApi extends BaseRequest {

    public void notifyParent(String data, JsonResponseCallback callback) {
        super.sendPostJson("ls/NotifyParent", data, callback);
    }
}
