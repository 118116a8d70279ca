/*
 * Posts to ls/GetTeacherAuth with no caller-supplied body, so only a callback is needed to get the
 * JSON response.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

/**
 * 获取老师资质信息
 */
public class TeacherAuthRequest extends BaseRequest {

    /**
     * 获取老师资质信息
     *
     */
    public void getTeacherAuth(JsonResponseCallback callback) {
        sendPostJson("ls/GetTeacherAuth", "", callback);
    }
}
