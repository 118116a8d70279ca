/*
 * Holds an access code string and an untyped payload object; the getters and setters only read and
 * write these two fields, with no checks.
 */
package com.zalrino.edu.teacher.beans;

/**
 * Function:所有接口的基类
 *
 */
public class BaseReqBean {
    /**
     * 外部访问编码
     */
    private String AccessCode;
    /**
     * 数据部分
     */
    private Object Data;

    public String getAccessCode() {
        return AccessCode;
    }

    public void setAccessCode(String accessCode) {
        AccessCode = accessCode;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        Data = data;
    }
}
