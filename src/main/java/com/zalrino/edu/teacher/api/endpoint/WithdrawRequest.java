/*
 * Posts to ls/GetOwerWithdraw with no caller-supplied body, so only a callback is needed to get
 * the JSON response.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

/**
 * 老师提现账号信息
 */
public class WithdrawRequest extends BaseRequest {

    /**
     * 获取老师提现账号信息
     *
     */
    public void getWithdraw(JsonResponseCallback callback) {
        sendPostJson("ls/GetOwerWithdraw", "", callback);
    }
}
