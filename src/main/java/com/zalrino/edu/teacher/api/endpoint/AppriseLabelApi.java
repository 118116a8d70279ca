package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class AppriseLabelApi extends BaseRequest {

    public void getAppriseLabel(int reqBean, JsonResponseCallback callback) {
        // The int reqBean becomes the data value directly, wrapped with the access code.
        super.sendPostJson("ls/GetAppriseLabel", reqBean, callback);
    }
}
