package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.GetOrderListReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取订单列表
 */
public class GetOrderListHttp extends SuperHttp {
    /**
     * index and pageSize go into StartIndex and Count unchanged. states becomes OrderStates and
     * time becomes StartTime, both passed exactly as given.
     */
    public void GetOrderList(int index, int pageSize, int[] states, String time, HttpCallback httpCallback) {
        GetOrderListReqBean req = new GetOrderListReqBean();
        req.setCount(pageSize);
        req.setStartIndex(index);
        req.setOrderStates(states);
        req.setStartTime(time);
        sendPostJson("ls/GetOrderList", req, httpCallback);
    }
}
