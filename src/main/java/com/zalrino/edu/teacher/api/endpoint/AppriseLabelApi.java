package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class AppriseLabelApi extends BaseRequest {

    public void getAppriseLabel(int data, JsonResponseCallback callback) {
        // data is sent as the data value itself, wrapped with the access code.
        super.sendPostJson("ls/GetAppriseLabel", data, callback);
    }
}
