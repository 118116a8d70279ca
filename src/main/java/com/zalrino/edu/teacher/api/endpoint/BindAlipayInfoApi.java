/*
 * Asks ls/GetBindAlipay for the bound account by sending empty data plus the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

/**
 * 获取绑定账号信息
 * ls/GetBindAlipay
 */
public class BindAlipayInfoApi extends BaseRequest {

    public void getBindAlipay(JsonResponseCallback callback) {
        super.sendPostJson("ls/GetBindAlipay", "", callback);
    }
}
