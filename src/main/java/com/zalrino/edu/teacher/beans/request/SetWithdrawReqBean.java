/*
 * A withdrawal request that pairs a password string with an amount.
 */
package com.zalrino.edu.teacher.beans.request;

/**
 * Function:提现
 *
 */

public class SetWithdrawReqBean {
    /**
     * 密码
     */
    private String Password;
    /**
     * 金额
     */
    private double Amount;

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public double getAmount() {
        return Amount;
    }

    /**
     * Amount is a double, so a value such as 12.5 keeps its fraction, with the usual binary
     * rounding of doubles.
     */
    public void setAmount(double amount) {
        Amount = amount;
    }
}
