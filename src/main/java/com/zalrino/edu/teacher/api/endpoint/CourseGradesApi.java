/*
 * Requests zx/GetCourseGrades with empty data, wrapped with the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class CourseGradesApi extends BaseRequest{
    public void getCourseGrades(JsonResponseCallback callback) {
        super.sendPostJson("zx/GetCourseGrades","",callback);
    }
}
