/*
 * Holds one set of ranking figures, two doubles, a rank and an order count, set and read through
 * plain getters and setters with no checks.
 */
package com.zalrino.edu.teacher.beans.result;

public class GetTeacherRankBean {

    /**
     * Amount : 收入
     * Timmer : 在线时长
     * Rank : 排名
     */

    private double Amount;
    private double Timmer;
    private int Rank;
    /**
     * OrderCount has no entry in the comment above. Like Rank, it is an int that reads as 0 when
     * never set.
     */
    private int OrderCount;

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public double getTimmer() {
        return Timmer;
    }

    public void setTimmer(double Timmer) {
        this.Timmer = Timmer;
    }

    public int getRank() {
        return Rank;
    }

    public void setRank(int Rank) {
        this.Rank = Rank;
    }

    public int getOrderCount() {
        return OrderCount;
    }

    public void setOrderCount(int OrderCount) {
        this.OrderCount = OrderCount;
    }
}
