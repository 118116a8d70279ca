/*
 * Holds one withdrawal record: an amount, a creation time string, an int state, an account id and
 * a failure text, each stored and returned without checks.
 */
package com.zalrino.edu.teacher.beans.result;

public class GetOwerWithdrawBean {

    private double DrawAmount;
    private String CreateTime;
    private int State;// 转账状态
    private String AlipayUserId;// 支付宝id
    private String AuditText;//失败原因

    public double getDrawAmount() {
        return DrawAmount;
    }

    /**
     * Assigns the lower-case parameter straight to the capitalized field with no validation, so a
     * zero or negative amount is kept exactly as given.
     */
    public void setDrawAmount(double drawAmount) {
        this.DrawAmount = drawAmount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        this.State = state;
    }

    public String getAlipayUserId() {
        return AlipayUserId;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.AlipayUserId = alipayUserId;
    }

    public String getAuditText() {
        return AuditText;
    }

    public void setAuditText(String auditText) {
        this.AuditText = auditText;
    }
}
