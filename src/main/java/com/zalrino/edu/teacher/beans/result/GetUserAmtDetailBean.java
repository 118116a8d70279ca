/*
 * Holds one line of an amount history: a date string, an int type, the amount and the balance
 * after it.
 */
package com.zalrino.edu.teacher.beans.result;

public class GetUserAmtDetailBean {

    /**
     * AmtDate : 日期字符串
     * AmtType : 0充值，1消费
     * Amount : 金额
     * AmtCount : 余额
     */

    private String AmtDate;
    private int AmtType;
    private double Amount;
    private double AmtCount;

    /**
     * Names for the two AmtType values listed above; compare getAmtType() against these. Because
     * an int field defaults to 0, a bean whose type was never set reads as TYPE_RECHARGE.
     */
    public static final int TYPE_RECHARGE = 0;
    public static final int TYPE_CONSUME = 1;

    public String getAmtDate() {
        return AmtDate;
    }

    public void setAmtDate(String amtDate) {
        this.AmtDate = amtDate;
    }

    public int getAmtType() {
        return AmtType;
    }

    public void setAmtType(int amtType) {
        this.AmtType = amtType;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        this.Amount = amount;
    }

    public double getAmtCount() {
        return AmtCount;
    }

    public void setAmtCount(double amtCount) {
        this.AmtCount = amtCount;
    }
}
