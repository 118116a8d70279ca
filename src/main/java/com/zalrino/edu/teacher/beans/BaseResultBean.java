/*
 * Generic envelope for every interface reply: a return code, a message, a payload of type T and a
 * reply signature, each with a getter and setter.
 */
package com.zalrino.edu.teacher.beans;

/**
 * Function:所有接口应答的基类
 *
 */
public class BaseResultBean<T> {
    /**
     * 返回码，0 表示成功
     */
    private int ReturnCode;
    /**
     * 返回信息
     */
    private String ReturnMessage;
    /**
     * 数据部分
     */
    private T Data;
    /**
     * 应答签名，格式同请求头 KS_AUTH
     */
    private String Auth;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int returnCode) {
        ReturnCode = returnCode;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }

    /**
     * The payload type comes from T, and nothing here ties Data to ReturnCode, so a failed reply
     * may still carry some Data.
     */
    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    public String getAuth() {
        return Auth;
    }

    public void setAuth(String auth) {
        Auth = auth;
    }
}
