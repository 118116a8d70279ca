/*
 * Fetches education levels from zx/GetEducation with an empty string body, calling isHeader(false)
 * first so it comes before the post.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取学历信息。
 */
public class GetEducationHttp extends SuperHttp {

    public void GetEducation(HttpCallback httpCallback) {
        isHeader(false);
        sendPostJson("zx/GetEducation", "", httpCallback);
    }
}
