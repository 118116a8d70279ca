/*
 * Posts an empty string to zx/GetAppConfig without the access-code wrapper.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class AppConfigApi extends BaseRequest {

    public void getAppConfig( JsonResponseCallback callback) {
        // The flag stays off for this instance, so later calls on it also go unwrapped.
        isHeader(false);
        super.sendPostJson("zx/GetAppConfig", "", callback);
    }
}
