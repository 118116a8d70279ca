/*
 * A result record describing the account bound to the current user: user id, city, province,
 * avatar, an int user type and a nickname, all stored as received with no checks.
 */
package com.zalrino.edu.teacher.beans.result;

/**
 * Function:获取当前用户绑定信息
 *
 */
public class GetBindAlipayBean {
    /**
     * 用户Id
     */
    private String UserId;
    /**
     * 城市
     */
    private String City;
    /**
     * 省份
     */
    private String Province;
    /**
     * 头像
     */
    private String Avatar;
    /**
     * 用户类型
     */
    private int UserType;

    /**
     * 昵称
     */
    private String NickName;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        this.City = city;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        this.Province = province;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        this.Avatar = avatar;
    }

    /**
     * This class defines no values for UserType; the int is passed through unchanged and is 0 if
     * never set.
     */
    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        this.UserType = userType;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        this.NickName = nickName;
    }

}
