/*
 * A request for the list of orders waiting to be taken. It holds an int category, a paging start
 * and count, a time range kept as two strings, and a list of grade and course keys.
 */
package com.zalrino.edu.teacher.beans.request;

import java.util.List;

/**
 * Function:获取待抢单列表
 *
 */

public class GetReOrderReqBean {
    /**
     * 类别0意向1送单
     */
    private int Type;
    /**
     * 起始位置
     */
    private int Index;
    /**
     * 获取数量
     */
    private int Count;
    /**
     * Both times are free-form strings; nothing here checks their format or that StartTime comes
     * before EndTime.
     */
    private String StartTime;
    private String EndTime;
    private List<String> GradCoures;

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

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    /**
     * Returns the stored list itself, so any edit by the caller changes this request.
     */
    public List<String> getGradCoures() {
        return GradCoures;
    }

    public void setGradCoures(List<String> gradCoures) {
        GradCoures = gradCoures;
    }
}
