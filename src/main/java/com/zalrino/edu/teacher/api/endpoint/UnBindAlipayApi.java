/*
 * Posts the account string to ls/UnBindAlipay as data, together with the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

/**
 * 解除绑定支付宝账号
 * ls/UnBindAlipay
 */
public class UnBindAlipayApi extends BaseRequest {

    public void unbindAlipay(String account, JsonResponseCallback callback) {
        super.sendPostJson("ls/UnBindAlipay", account, callback);
    }
}
