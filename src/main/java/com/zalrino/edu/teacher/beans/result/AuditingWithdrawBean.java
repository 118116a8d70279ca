/*
 * A result record for a withdrawal awaiting review. It holds an id, the user's name and phone, a
 * payment-account user id, the available balance, the requested amount and a creation-time string.
 * Fields are declared between the accessors, but order does not matter to Java.
 */
package com.zalrino.edu.teacher.beans.result;

public class AuditingWithdrawBean {
    /**
     * 标识
     */
    private String Sid;
    /**
     * 用户名
     */
    private String UserName;

    /**
     * 电话
     */
    private String UserPhone;

    /**
     * 支付宝用户id
     */
    private String AlipayUserId;

    /**
     *可提现金额
     */
    private  double AccountAmount;

    /**
     * DrawAmount is held as an int, while the balance in AccountAmount is a double.
     */
    public int getDrawAmount() {
        return DrawAmount;
    }

    public void setDrawAmount(int drawAmount) {
        DrawAmount = drawAmount;
    }

    /**
     *提现金额
     */
    private  int DrawAmount;


    /**
     * The creation time is kept as an unparsed string; no format is checked.
     */
    private String CreateTime;

    public String getCreateTime() {
        return CreateTime;
    }
    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }



    public double getAccountAmount() {
        return AccountAmount;
    }

    public void setAccountAmount(double accountAmount) {
        AccountAmount = accountAmount;
    }



    public String getUserName() {
        return UserName;
    }
    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserPhone() {
        return UserPhone;
    }
    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public String getAlipayUserId() {
        return AlipayUserId;
    }
    public void setAlipayUserId(String alipayUserId) {
        AlipayUserId = alipayUserId;
    }

    public String getSid() {
        return Sid;
    }

    public void setSid(String sid) {
        Sid = sid;
    }
}
