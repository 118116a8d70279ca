/*
 * A result row that pairs a date string with the number of intention orders falling on that date.
 */
package com.zalrino.edu.teacher.beans.result;

/**
 * Function:意向单生成日期
 *
 */
public class GetAOrderDateBean {
    private String Times;
    /**
     * 意向时间为此日的数量
     */
    private int Count;

    public String getTimes() {
        return Times;
    }

    public void setTimes(String times) {
        Times = times;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
