/*
 * Posts the caller's SetUserInfoReqBean to ls/SetUserInfo as it is, wrapped with the stored access
 * code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.SetUserInfoReqBean;

/**
 * 设置用户个人信息 ls/SetUserInfo
 */
public class SetUserInfoApi extends BaseRequest{
    public void setUserInfo(SetUserInfoReqBean userInfo,JsonResponseCallback callback){
        sendPostJson("ls/SetUserInfo",userInfo,callback);
    }
}
