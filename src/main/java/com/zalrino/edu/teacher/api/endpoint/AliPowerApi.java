/*
 * Posts the given user-info string to ls/GetAliPower as data, with the stored access code added by
 * BaseRequest.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class AliPowerApi extends BaseRequest {
    /**
     * ls/GetAliPower
     */
    public void getAliPower(String userInfo, JsonResponseCallback callback) {
        super.sendPostJson("ls/GetAliPower", userInfo, callback);
    }
}
