package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.MyApplication;
import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.UserLoginReqBean;
import com.zalrino.edu.teacher.utils.CommonUtils;

public class UserLoginApi extends BaseRequest {

    public void userLogin(String phoneNumber, String phoneCode, int passwordType, JsonResponseCallback callback) {
        UserLoginReqBean userLoginReqBean = new UserLoginReqBean();
        // phoneCode is already the lowercase hash of the typed code (LoginPresenter), the value
        // also stored for the silent re-login, so the raw code is never sent or stored.
        userLoginReqBean.setCode(phoneCode);
        userLoginReqBean.setPhoneNumber(phoneNumber);
        userLoginReqBean.setDeviceSerialNo(CommonUtils.createUuid(MyApplication.instance));
        userLoginReqBean.setLoginType(passwordType);
        // The login body is sent unwrapped, with no access code. It carries a device serial from
        // createUuid.
        isHeader(false);
        super.sendPostJson("ls/UserLogin", userLoginReqBean, callback);
    }
}
