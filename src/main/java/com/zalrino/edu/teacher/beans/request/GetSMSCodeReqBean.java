/*
 * Request body asking for an SMS code to be sent: the phone number, the SMS type and the phone
 * code.
 */
package com.zalrino.edu.teacher.beans.request;

/**
 * Function:获取短信码
 *
 */

public class GetSMSCodeReqBean {
    /**
     * 手机号码
     */
    private String PhoneNumber;
    /**
     * 短信类型
     */
    private int SMSType;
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
     * this. is required because the parameter hides the field of the same name.
     * CheckSMSCodeReqBean carries the same SMSType field.
     */
    public void setSMSType(int SMSType) {
        this.SMSType = SMSType;
    }

    public String getPhoneCode() {
        return PhoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        PhoneCode = phoneCode;
    }
}
