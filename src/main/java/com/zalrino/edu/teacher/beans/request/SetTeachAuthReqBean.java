/*
 * One qualification item to submit, given as a numeric key and its string value, both stored as
 * given.
 */
package com.zalrino.edu.teacher.beans.request;

/**
 * Function:教师资质认证
 *
 */

public class SetTeachAuthReqBean {
    /**
     * 认证项编号
     */
    private int Key;
    /**
     * 认证项内容
     */
    private String Value;

    public int getKey() {
        return Key;
    }

    public void setKey(int key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
