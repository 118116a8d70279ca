/*
 * A request that turns syncing on or off for one device, found by its serial string, with the
 * on/off flag held as an int.
 */
package com.zalrino.edu.teacher.beans.request;

/**
 * Function:同步激光笔
 *
 */

public class SetLaserAsyncReqBean {

    /**
     * 设备序列号
     */
    private String DeviceSerial;

    /**
     * 操作：0-取消同步，1-同步
     */
    private int State;

    public String getDeviceSerial() {
        return DeviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        DeviceSerial = deviceSerial;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }
}
