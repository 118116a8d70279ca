/*
 * Posts the given cid to ls/UpdateGT in an UpdateGTReqBean, wrapped with the access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.UpdateGTReqBean;

public class UpdateGtApi extends BaseRequest {
    public void updateGt(String cid, JsonResponseCallback callback) {
        UpdateGTReqBean  reqBean = new UpdateGTReqBean();
        reqBean.setCID(cid);
        // The device token is always sent as an empty string.
        reqBean.setDeviceToken("");
        super.sendPostJson("ls/UpdateGT", reqBean, callback);
    }
}
