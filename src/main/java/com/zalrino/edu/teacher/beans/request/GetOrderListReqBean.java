/*
 * A paging request for an order list that holds a page size, a start position, a start-time string
 * and an array of order states to filter on.
 */
package com.zalrino.edu.teacher.beans.request;

/**
 * Function:获取订单列表
 *
 */

public class GetOrderListReqBean {
    private int Count;
    /**
     * 起始位置
     */
    private int StartIndex;
    private String StartTime;
    private int[] OrderStates;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getStartIndex() {
        return StartIndex;
    }

    public void setStartIndex(int startIndex) {
        StartIndex = startIndex;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    /**
     * Returns the stored array itself, not a copy, so any change the caller makes shows up in this
     * request.
     */
    public int[] getOrderStates() {
        return OrderStates;
    }

    public void setOrderStates(int[] orderStates) {
        OrderStates = orderStates;
    }
}
