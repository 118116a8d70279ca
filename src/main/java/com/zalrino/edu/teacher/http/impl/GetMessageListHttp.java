/*
 * Fetches one page of messages: index fills StartIndex, pageSize fills Count and type fills Type,
 * all unchanged, so index 20 and pageSize 10 send StartIndex 20 and Count 10 to ls/GetMessageList.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.GetMessageListReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取消息列表
 */
public class GetMessageListHttp extends SuperHttp {
    public void GetMessageList(int index, int pageSize, int type, HttpCallback httpCallback) {
        GetMessageListReqBean req = new GetMessageListReqBean();
        req.setStartIndex(index);
        req.setCount(pageSize);
        req.setType(type);
        sendPostJson("ls/GetMessageList", req, httpCallback);
    }
}
