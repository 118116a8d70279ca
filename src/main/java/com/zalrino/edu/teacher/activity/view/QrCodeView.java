package com.zalrino.edu.teacher.activity.view;

import android.graphics.Bitmap;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Presenter supplies the QR code URL and reads back the bitmap.
 */
public interface QrCodeView extends BaseView {
    void showQrCodeUrl(String url);

    Bitmap getQrCodeBitmap();
}
