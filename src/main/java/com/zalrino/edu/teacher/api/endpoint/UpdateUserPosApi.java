/*
 * Posts the caller's UpdateUserPosReqBean to ls/UpdateUserPos as data, wrapped with the stored
 * access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.UpdateUserPosReqBean;

public class UpdateUserPosApi extends BaseRequest {

    public void updateUserPos(UpdateUserPosReqBean bean, JsonResponseCallback callback) {
        super.sendPostJson("ls/UpdateUserPos", bean, callback);
    }
}
