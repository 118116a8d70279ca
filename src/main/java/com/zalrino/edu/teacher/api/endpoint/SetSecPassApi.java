/*
 * Posts a payment password and an SMS code to ls/SetSecPass in a SetSecPassReqBean, with the
 * access code added.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.SetSecPassReqBean;

/**
 * 设置支付密码 ls/SetSecPass
 */
public class SetSecPassApi extends BaseRequest{
    public void setSecPass(String password, String phoneCode, JsonResponseCallback callback) {
        SetSecPassReqBean reqBean = new SetSecPassReqBean();
        reqBean.setPassword(password);
        // The phoneCode argument fills the SMSCode field.
        reqBean.setSMSCode(phoneCode);
        super.sendPostJson("ls/SetSecPass", reqBean, callback);
    }
}
