/*
 * Posts an empty string body to zx/GetYSYCode, passing the callback straight to sendPostJson.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取YSY识别码。
 */
public class GetYSYCodeHttp extends SuperHttp {

    public void GetYSYCode(HttpCallback httpCallback) {
        sendPostJson("zx/GetYSYCode", "", httpCallback);
    }
}
