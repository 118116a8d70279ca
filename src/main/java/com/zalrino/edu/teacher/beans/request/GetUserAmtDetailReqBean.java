/*
 * Paging request for the list of per-item earnings: a start index and a count, each with a getter
 * and setter.
 */
package com.zalrino.edu.teacher.beans.request;

/**
 * Function:获取用户每笔收益
 *
 */

public class GetUserAmtDetailReqBean {
    /**
     * 起始位置
     */
    private int StartIndex;
    /**
     * 每次获取的数据量
     */
    private int Count;

    public int getStartIndex() {
        return StartIndex;
    }

    public void setStartIndex(int startIndex) {
        StartIndex = startIndex;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
