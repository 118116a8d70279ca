/*
 * Posts empty data to ls/SubmitAuth, wrapped with the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class SubmitAuthApi extends BaseRequest{
    public void submitAuth(JsonResponseCallback callback) {
        super.sendPostJson("ls/SubmitAuth","",callback);
    }
}
