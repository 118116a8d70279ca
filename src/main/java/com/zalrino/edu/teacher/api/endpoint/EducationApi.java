/*
 * Requests zx/GetEducation with an empty string and no access-code wrapper.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

/**
 * 获取学历
 */
public class EducationApi extends BaseRequest {

    public void getEducation( JsonResponseCallback callback) {
        // The flag stays off on this instance for any later call.
        isHeader(false);
        super.sendPostJson("zx/GetEducation", "", callback);
    }
}
