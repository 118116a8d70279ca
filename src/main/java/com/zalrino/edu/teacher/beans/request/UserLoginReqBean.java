/*
 * Login request body: the lowercase password hash, the phone number, the device serial number and
 * the login type, each with a getter and setter.
 */
package com.zalrino.edu.teacher.beans.request;

/**
 * Function:用户登录
 *
 */

public class UserLoginReqBean {
    /**
     * 密码的小写哈希
     */
    private String Code;
    /**
     * 手机号码
     */
    private String PhoneNumber;
    /**
     * 设备序列号
     */
    private String DeviceSerialNo;
    /**
     * 登录类型
     */
    private int LoginType;

    public String getCode() {
        return Code;
    }

    /**
     * The value is stored as given. No hashing or lowercasing happens here, so the caller must
     * pass the hash already in its final form.
     */
    public void setCode(String code) {
        Code = code;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getDeviceSerialNo() {
        return DeviceSerialNo;
    }

    public void setDeviceSerialNo(String deviceSerialNo) {
        DeviceSerialNo = deviceSerialNo;
    }

    public int getLoginType() {
        return LoginType;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }
}
