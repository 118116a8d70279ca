package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.GetReOrderReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

import java.util.List;

/**
 * 获取抢单列表。
 */
public class GetReOrderHttp extends SuperHttp {

    /**
     * index fills Index rather than StartIndex, and size fills Count. gradCourses goes into
     * GradCoures, and both time strings are passed through unchanged.
     */
    public void GetReOrder(int index, int size, int type, List<String> gradCourses, String startTime, String endTime, HttpCallback httpCallback) {
        GetReOrderReqBean req = new GetReOrderReqBean();
        req.setIndex(index);
        req.setCount(size);
        req.setType(type);
        req.setGradCoures(gradCourses);
        req.setStartTime(startTime);
        req.setEndTime(endTime);

        sendPostJson("ls/GetReOrder", req, httpCallback);
    }
}
