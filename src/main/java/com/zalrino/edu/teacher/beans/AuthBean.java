/*
 * Holds the four KS_AUTH header fields as a plain bean with a getter and setter for each, and no
 * logic of its own.
 */
package com.zalrino.edu.teacher.beans;

/**
 * Function:KS_AUTH 请求头，Base64 编码后随每个请求发送，应答的 Auth 字段也是这个格式
 *
 */
public class AuthBean {
    /**
     * 随机编号（6位）
     */
    private String CustomId;
    /**
     * 时间 yyyy/MM/dd HH:mm:ss
     */
    private String TimeSpan;
    /**
     * 签名
     */
    private String Sign;
    /**
     * 应用编号
     */
    private String Appid;

    public String getCustomId() {
        return CustomId;
    }

    /**
     * Setters store values as given. Nothing here checks the six-digit id or the date format, so
     * producing them correctly is up to the caller.
     */
    public void setCustomId(String customId) {
        CustomId = customId;
    }

    public String getTimeSpan() {
        return TimeSpan;
    }

    public void setTimeSpan(String timeSpan) {
        TimeSpan = timeSpan;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public String getAppid() {
        return Appid;
    }

    public void setAppid(String appid) {
        Appid = appid;
    }
}
