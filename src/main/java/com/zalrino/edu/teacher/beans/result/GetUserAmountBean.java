/*
 * Holds two double figures, Amount and WithdrawAmount, each stored and returned unchanged. Neither
 * is computed from the other, and both read 0.0 until set.
 */
package com.zalrino.edu.teacher.beans.result;

public class GetUserAmountBean {

    private double Amount;
    private double WithdrawAmount;

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        this.Amount = amount;
    }

    public double getWithdrawAmount() {
        return WithdrawAmount;
    }

    public void setWithdrawAmount(double withdrawAmount) {
        this.WithdrawAmount = withdrawAmount;
    }
}
