/*
 * Uploads one bitmap as a multipart form to zx/UploadImge, in a file part named data and typed
 * image/png.
 */
package com.zalrino.edu.teacher.api.endpoint;

import android.graphics.Bitmap;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.BitmapPayload;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

/**
 * 上传图片
 */
public class UploadImageApi extends BaseRequest {

    public void uploadImage(String fileName, Bitmap bitmap, JsonResponseCallback callback) {
        // params is null, so sendPostFromData adds no AccessCode field.
        super.sendPostFromData("zx/UploadImge", null, callback,new BitmapPayload("data",fileName,"image/png",bitmap));
    }
}
