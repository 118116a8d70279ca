/*
 * Posts a new phone number with its SMS code to ls/SetUserPhone, wrapped with the stored access
 * code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.SetUserPhoneReqBean;

public class SetUserPhoneApi extends BaseRequest {
    public void setUserPhone(String phoneNumber, String phoneCode, JsonResponseCallback callback) {
        SetUserPhoneReqBean reqBean = new SetUserPhoneReqBean();
        reqBean.setPhoneNumber(phoneNumber);
        // The phoneCode argument is sent in the SMSCode field.
        reqBean.setSMSCode(phoneCode);
        super.sendPostJson("ls/SetUserPhone",reqBean,callback);
    }
}
