/*
 * Requests ls/GetAOrderDate with empty data, wrapped with the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class OrderDateApi extends BaseRequest {

    public void getAOrderDate(JsonResponseCallback callback) {
        super.sendPostJson("ls/GetAOrderDate", "", callback);
    }
}
