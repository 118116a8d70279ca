package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

/**
 * 获取教师时间列表
 */
public class TeacherTimeRequest extends BaseRequest {

    /**
     * 获取教师时间列表
     *
     * @param orderNo 订单号
     */
    public void getTeacherTime(int orderNo,JsonResponseCallback callback) {
        // The int orderNo is passed directly as the body argument, with no request bean.
        sendPostJson("ls/GetTeacherTime", orderNo, callback);
    }
}
