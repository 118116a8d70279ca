/*
 * Pages through messages by posting start index, count and type in a GetMessageListReqBean to
 * ls/GetMessageList, wrapped with the access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.GetMessageListReqBean;

/**
 * ls/GetMessageList
 */
public class MessageListApi extends BaseRequest {

    public void getMessageList(int startIndex, int count, int type, JsonResponseCallback callback) {
        // None of the values are checked here, so zero or negative numbers reach the server
        // unchanged.
        GetMessageListReqBean reqBean = new GetMessageListReqBean();
        reqBean.setStartIndex(startIndex);
        reqBean.setCount(count);
        reqBean.setType(type);
        sendPostJson("ls/GetMessageList", reqBean, callback);
    }
}
