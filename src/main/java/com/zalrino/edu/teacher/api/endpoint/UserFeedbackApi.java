/*
 * Posts the feedback text to ls/UserFeedback as data, together with the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class UserFeedbackApi extends BaseRequest {

    public void userFeedback(String content, JsonResponseCallback callback) {
        super.sendPostJson("ls/UserFeedback", content, callback);
    }
}
