/*
 * Requests zx/GetYSYCode with empty data, wrapped with the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class YsyCodeApi extends BaseRequest{
    public void getYsyCode(JsonResponseCallback callback) {
        super.sendPostJson("zx/GetYSYCode","",callback);
    }
}
