/*
 * Posts the int work state to ls/SetWorkState as data, together with the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

/**
 * 设置工作状态 ls/SetWorkState
 */
public class SetWorkStateApi extends BaseRequest{
    public void setWorkState(int state, JsonResponseCallback callback) {
        sendPostJson("ls/SetWorkState", state, callback);
    }
}
