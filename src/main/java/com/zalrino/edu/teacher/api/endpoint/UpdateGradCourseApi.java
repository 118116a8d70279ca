/*
 * Posts the list of course strings to ls/UpdateGradCourse as data, wrapped with the access code,
 * passing the list through unchanged.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

import java.util.List;

/**
 * 更新教师年级课程
 * ls/UpdateGradCourse
 */
public class UpdateGradCourseApi extends BaseRequest {

    public void updateGradCourse(List<String> course,JsonResponseCallback callback){
        super.sendPostJson("ls/UpdateGradCourse",course,callback);
    }
}
