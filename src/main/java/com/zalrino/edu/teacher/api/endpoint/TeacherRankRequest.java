/*
 * Posts to ls/GetTeacherRank with no caller-supplied body, so only a callback is needed to get the
 * JSON response.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

/**
 * 老师评级信息
 */
public class TeacherRankRequest extends BaseRequest {

    /**
     * 获取老师评级信息
     *
     */
    public void getTeacherRank(JsonResponseCallback callback) {
        sendPostJson("ls/GetTeacherRank", "", callback);
    }
}
