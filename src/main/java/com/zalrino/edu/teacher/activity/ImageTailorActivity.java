/*
 * Loads an image from the "uri" extra into a crop view and shapes the crop frame according to the
 * "type" extra. On confirm, it asks AvatarUploadPresenter to upload the cropped bitmap, which the
 * presenter can read through getImage. When the presenter reports success, the returned url goes
 * back to the caller as the activity result and the screen closes. Clicks arrive only through the
 * title bar listeners set in init.
 */
package com.zalrino.edu.teacher.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.QrCodeView;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.presenter.AvatarUploadPresenter;
import com.zalrino.edu.teacher.widgets.TitleBar;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * <pre>
 *     desc   : 图片裁剪界面
 * </pre>
 */
public class ImageTailorActivity extends BaseActivity implements QrCodeView {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.cropImageView)
    CropImageView mCropImageView;
    private int cropType;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected AvatarUploadPresenter createPresenter() {
        return new AvatarUploadPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_tailor;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // -1 when the caller passes no type, which matches no crop case.
        cropType = getIntent().getIntExtra("type", -1);
        mTitleBar.setTitleRes(R.string.image_tailor)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(this)
                .setRightText(R.string.confirm)
                .setRightClickListener(this);
        applyCropRatio();
        Uri uri = getIntent().getParcelableExtra("uri");
        mCropImageView.setImageUriAsync(uri);
    }

    /**
     * Only type 0 turns the fixed ratio on here. Type 0 asks for 1:1, type 1 asks for 63:37, and
     * any other type leaves the crop view's own ratio.
     */
    public void applyCropRatio() {
        mCropImageView.setFixedAspectRatio(cropType == 0);
        switch (cropType) {
            case 0:
                mCropImageView.setAspectRatio(1, 1);
                break;
            case 1:
                mCropImageView.setAspectRatio(63, 37);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.title_left:
                    finish();
                    break;
                case R.id.title_right:
                    ((AvatarUploadPresenter) mPresenter).uploadAvatar();
                    break;
            }
        }
    }

    @Override
    public Bitmap getImage() {
        // Cuts the current crop-frame area out of the loaded image each time it is called.
        return mCropImageView.getCroppedImage();
    }

    @Override
    public void updateImageSuccess(String url) {
        Intent intent = new Intent();
        // The caller reads the uploaded image's address from the "url" extra.
        intent.putExtra("url", url);
        setResult(RESULT_OK, intent);
        finish();
    }
}
