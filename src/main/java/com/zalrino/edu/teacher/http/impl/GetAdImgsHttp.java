/*
 * Requests ad images by posting the int type itself, not a bean, as the body to zx/GetAdImgs.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取广告图片。
 */
public class GetAdImgsHttp extends SuperHttp {

    public void GetAdImgs(int type, HttpCallback httpCallback) {
        sendPostJson("zx/GetAdImgs", type, httpCallback);
    }
}
