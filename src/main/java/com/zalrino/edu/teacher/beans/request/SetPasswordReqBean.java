/*
 * A request that carries a new password together with an SMS verification code; both are plain
 * strings, stored without checks.
 */
package com.zalrino.edu.teacher.beans.request;

/**
 * Function:设置密码
 *
 */

public class SetPasswordReqBean {

    /**
     * 密码
     */
    private String Password;
    /**
     * 短信验证码
     */
    private String SMSCode;
    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getSMSCode() {
        return SMSCode;
    }

    public void setSMSCode(String SMSCode) {
        this.SMSCode = SMSCode;
    }
}
