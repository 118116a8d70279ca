/*
 * Fetches a page of income and expense entries: index goes into StartIndex and pageSize into
 * Count, both unchanged, on a bean posted to ls/GetUserAmtDetail.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.GetUserAmtDetailReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取用户收支明细
 */
public class GetUserAmtDetailHttp extends SuperHttp {
    public void GetUserAmtDetail(int index, int pageSize, HttpCallback httpCallback) {
        GetUserAmtDetailReqBean req = new GetUserAmtDetailReqBean();
        req.setStartIndex(index);
        req.setCount(pageSize);
        sendPostJson("ls/GetUserAmtDetail", req, httpCallback);
    }
}
