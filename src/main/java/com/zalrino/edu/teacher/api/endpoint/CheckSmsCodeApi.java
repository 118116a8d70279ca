/*
 * Checks an SMS code by posting the phone number, SMS type, entered code and a code hash to
 * zx/CheckSMSCode, without the access-code wrapper.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.CheckSMSCodeReqBean;

public class CheckSmsCodeApi extends BaseRequest {

    public void checkSmsCode(String phoneNumber, int smsType, String phoneCode, String phoneCodeHash, JsonResponseCallback callback) {
        CheckSMSCodeReqBean reqBean = new CheckSMSCodeReqBean();
        // phoneCodeHash is stored in PhoneCode, while the entered phoneCode goes into SMSCode.
        reqBean.setPhoneCode(phoneCodeHash);
        reqBean.setPhoneNumber(phoneNumber);
        reqBean.setSMSType(smsType);
        reqBean.setSMSCode(phoneCode);
        isHeader(false);
        super.sendPostJson("zx/CheckSMSCode", reqBean, callback);
    }
}
