/*
 * Posts a device serial to Dev/SetLaserAsync in a SetLaserAsyncReqBean, without the access-code
 * wrapper.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.SetLaserAsyncReqBean;

/**
 * Dev/SetLaserAsync
 */
public class SetLaserApi extends BaseRequest {
    public void setLaserAsync(String deviceSerial, JsonResponseCallback callback) {
        SetLaserAsyncReqBean bean = new SetLaserAsyncReqBean();
        bean.setDeviceSerial(deviceSerial);
        // The state is fixed at 1 on every call; the caller supplies only the serial.
        bean.setState(1);
        isHeader(false);
        super.sendPostJson("Dev/SetLaserAsync", bean, callback);
    }
}
