/*
 * Wraps one work-state number in a bean with a plain getter and setter.
 */
package com.zalrino.edu.teacher.beans.result;

/**
 * Function:工作状态
 *
 */
public class GetWorkStateBean {
    /**
     * 1-工作中，其他-休息
     */
    private int State;

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }
}
