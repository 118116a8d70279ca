package com.zalrino.edu.teacher.activity.view;

import android.graphics.Bitmap;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Presenter reads the cropped image here and hands back the uploaded image's URL.
 */
public interface QrCodeView extends BaseView {
    void updateImageSuccess(String url);

    Bitmap getImage();
}
