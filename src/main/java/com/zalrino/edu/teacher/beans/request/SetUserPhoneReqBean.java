/*
 * A request to change the account phone number that pairs the new number with an SMS verification
 * code; both are stored as strings without checks.
 */
package com.zalrino.edu.teacher.beans.request;

/**
 * Function:修改手机号接口
 *
 */

public class SetUserPhoneReqBean {
    /**
     * 手机号
     */
    private String PhoneNumber;
    /**
     * 短信验证码
     */
    private String SMSCode;

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getSMSCode() {
        return SMSCode;
    }

    public void setSMSCode(String SMSCode) {
        this.SMSCode = SMSCode;
    }
}
