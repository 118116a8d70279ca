/*
 * Holds the SMS code and the new second-level password as plain strings, with no validation in
 * either setter.
 */
package com.zalrino.edu.teacher.beans.request;

/**
 * Function:设置二级密码接口
 *
 */

public class SetSecPassReqBean {
    private String SMSCode;
    private String Password;

    public String getSMSCode() {
        return SMSCode;
    }

    public void setSMSCode(String SMSCode) {
        this.SMSCode = SMSCode;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
