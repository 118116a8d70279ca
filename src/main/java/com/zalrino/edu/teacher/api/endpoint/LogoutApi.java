/*
 * Posts to ls/Logout with an empty body value and no access code, because the wrapper is turned
 * off.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class LogoutApi extends BaseRequest {
    public void logout(JsonResponseCallback callback){
        isHeader(false);
        super.sendPostJson("ls/Logout","",callback);
    }
}
