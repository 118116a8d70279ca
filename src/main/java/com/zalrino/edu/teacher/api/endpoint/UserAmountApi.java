/*
 * Requests ls/GetUserAmount with empty data, wrapped with the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

/**
 * 获得用户账户信息
 */
public class UserAmountApi extends BaseRequest {
    public void getUserAmount(JsonResponseCallback callback) {
        super.sendPostJson("ls/GetUserAmount", "", callback);
    }
}
