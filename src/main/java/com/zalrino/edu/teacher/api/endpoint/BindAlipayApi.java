/*
 * Posts the account string to ls/BindAlipay as data, together with the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class BindAlipayApi extends BaseRequest {
    /**
     * 绑定支付宝账号
     * ls/BindAlipay
     */
    public void bindAlipay(String account, JsonResponseCallback callback) {
        super.sendPostJson("ls/BindAlipay", account, callback);
    }
}
