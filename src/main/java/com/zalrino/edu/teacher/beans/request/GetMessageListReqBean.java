/*
 * Paging request for the message list: a start index, a count for each request and a message type.
 */
package com.zalrino.edu.teacher.beans.request;

/**
 * Function:获取消息列表
 *
 */

public class GetMessageListReqBean {
    /**
     * 起始位置
     */
    private int StartIndex;
    /**
     * 每次获取的数据量
     */
    private int Count;
    /**
     * 消息类别
     */
    private int Type;

    public int getStartIndex() {
        return StartIndex;
    }

    /**
     * Start index and count together pick one page. For example, start 20 with count 10 asks for
     * the ten items that begin at position 20.
     */
    public void setStartIndex(int startIndex) {
        StartIndex = startIndex;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
