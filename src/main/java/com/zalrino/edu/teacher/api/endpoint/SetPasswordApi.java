/*
 * Posts a new password and the SMS code in a SetPasswordReqBean to ls/SetPassword, wrapped with
 * the access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.SetPasswordReqBean;

/**
 * 设置密码 ls/SetPassword
 */
public class SetPasswordApi extends BaseRequest{
    public void setPassword(String password, String phoneCode, JsonResponseCallback callback) {
        SetPasswordReqBean reqBean = new SetPasswordReqBean();
        reqBean.setPassword(password);
        // The phoneCode argument is sent under SMSCode, not as a phone code.
        reqBean.setSMSCode(phoneCode);
        super.sendPostJson("ls/SetPassword", reqBean, callback);
    }
}
