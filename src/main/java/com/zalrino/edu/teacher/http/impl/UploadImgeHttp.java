/*
 * Uploads one Bitmap as form data to zx/UploadImge: it is wrapped in an HttpFromFile under the
 * field name data with type image/png, and the JSON argument is null.
 */
package com.zalrino.edu.teacher.http.impl;

import android.graphics.Bitmap;

import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFromFile;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 上传图片。
 */
public class UploadImgeHttp extends SuperHttp {

    public void UploadImge(String filename, Bitmap img, HttpCallback httpCallback) {
        HttpFromFile file = new HttpFromFile("data", filename, "image/png", img);
        sendPostFromData("zx/UploadImge", null, httpCallback, file);
    }
}
