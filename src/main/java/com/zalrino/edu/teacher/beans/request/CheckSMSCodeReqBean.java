/*
 * Request body for checking an SMS code: the phone number, the SMS type, the code entered and the
 * phone code, each with a getter and setter.
 */
package com.zalrino.edu.teacher.beans.request;

/**
 * Function:校验短信码
 *
 */

public class CheckSMSCodeReqBean {
    /**
     * 手机号码
     */
    private String PhoneNumber;
    /**
     * 短信类型
     */
    private int SMSType;
    /**
     * 短信验证码
     */
    private String SMSCode;
    /**
     * 手机代码
     */
    private String PhoneCode;

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public int getSMSType() {
        return SMSType;
    }

    /**
     * this. is needed here because the parameter has the same name as the field; without it the
     * assignment would only set the parameter.
     */
    public void setSMSType(int SMSType) {
        this.SMSType = SMSType;
    }

    public String getSMSCode() {
        return SMSCode;
    }

    /**
     * Same as above: the parameter SMSCode hides the field, so this. picks the field.
     */
    public void setSMSCode(String SMSCode) {
        this.SMSCode = SMSCode;
    }

    public String getPhoneCode() {
        return PhoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        PhoneCode = phoneCode;
    }
}
