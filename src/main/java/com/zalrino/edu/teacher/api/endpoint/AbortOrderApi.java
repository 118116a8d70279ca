/*
 * Posts the given string to ls/AbortOrder as the data part of a JSON body that also carries the
 * stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

/**
 * 用于老师中断订单 ls/AbortOrder
 */
public class AbortOrderApi extends BaseRequest{
    public void abortOrder(String data,JsonResponseCallback callback){
        super.sendPostJson("ls/AbortOrder",data,callback);
    }
}
