/*
 * Requests ls/GetWorkState with empty data, wrapped with the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class WorkStateApi extends BaseRequest {

    public void getWorkState(JsonResponseCallback callback) {
        super.sendPostJson("ls/GetWorkState", "", callback);
    }
}
