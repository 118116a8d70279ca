/*
 * A paging request for the news feed that holds a start index, a page size and an int category.
 */
package com.zalrino.edu.teacher.beans.request;

/**
 * Function:获取最新动态
 *
 */

public class GetNewsReqBean {
    /**
     * Values for the Type field. Type is a plain int with no checks, so any other value is stored
     * unchanged.
     */
    public static final int TYPE_PRECISE = 0;//精选
    public static final int TYPE_ORDINARY = 1;//普通
    /**
     * 起始位置
     */
    private int StartIndex;
    /**
     * 每次获取的数据量
     */
    private int Count;
    /**
     * 类别 0-精选 ,1-普通
     */
    private int Type;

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

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
