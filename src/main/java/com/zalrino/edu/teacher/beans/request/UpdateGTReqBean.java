/*
 * A request that sends a push-service client id together with a device identifier; both are stored
 * as given, with no checks.
 */
package com.zalrino.edu.teacher.beans.request;

/**
 * Function:传入个推id
 *
 */

public class UpdateGTReqBean {
    /**
     * 个推CID
     */
    private String CID;
    /**
     * 设备唯一码
     */
    private String DeviceToken;

    public String getCID() {
        return CID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }
}
