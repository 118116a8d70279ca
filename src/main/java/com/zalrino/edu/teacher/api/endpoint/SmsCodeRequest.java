/*
 * Builds a GetSMSCodeReqBean from the phone number, SMS type and phone code, turns the header flag
 * off, and posts the bean as JSON to zx/GetSMSCode.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.GetSMSCodeReqBean;

/**
 * 获取短信码
 */
public class SmsCodeRequest extends BaseRequest {

    /**
     * 获取短信码
     *
     * @param phoneNumber 手机号码
     * @param smsType     短信类型
     * @param phoneCode   手机代码
     * @param callback    回调接口
     */
    public void getSmsCode(String phoneNumber, int smsType, String phoneCode, JsonResponseCallback callback) {
        GetSMSCodeReqBean reqInfo = new GetSMSCodeReqBean();
        reqInfo.setPhoneNumber(phoneNumber);
        reqInfo.setSMSType(smsType);
        reqInfo.setPhoneCode(phoneCode);
        // Set before sendPostJson, so the flag applies to this request; what the flag controls is
        // decided in BaseRequest.
        isHeader(false);
        sendPostJson("zx/GetSMSCode", reqInfo, callback);
    }
}
