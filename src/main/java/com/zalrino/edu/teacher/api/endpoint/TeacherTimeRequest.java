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
     * @param type 时间范围：0 周，1 月，2 年
     */
    public void getTeacherTime(int type,JsonResponseCallback callback) {
        // The int type is passed directly as the body argument, with no request bean.
        sendPostJson("ls/GetTeacherTime", type, callback);
    }
}
