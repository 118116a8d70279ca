/*
 * Requests ls/GetUserInfo with empty data, wrapped with the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

/**
 * 获取用户信息
 */
public class UserInfoApi extends BaseRequest {

    public void getUserInfo(JsonResponseCallback callback) {
        super.sendPostJson("ls/GetUserInfo", "", callback);
    }
}
