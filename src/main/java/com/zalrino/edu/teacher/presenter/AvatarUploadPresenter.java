/*
 * Uploads the bitmap the view supplies as a PNG named after the current millisecond time, shows a
 * loading dialog while the request runs, and hands the first string of the returned list back to
 * the view.
 */
package com.zalrino.edu.teacher.presenter;

import android.graphics.Bitmap;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.QrCodeView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;

import java.util.List;

/**
 * @Des: 图片上传
 */
public class AvatarUploadPresenter extends BasePresenter<QrCodeView> {

    public AvatarUploadPresenter(QrCodeView view) {
        super(view);
    }

    public void uploadAvatar(){
        if(!isViewDetached()){
            final Bitmap bitmap = getView().getImage();
            // With no bitmap, no request is made and no dialog appears, so the call does nothing.
            if(bitmap!=null){
                getView().onShowLoadDig(R.string.info_data_upload);
                RequestFactory.uploadImage().uploadImage(System.currentTimeMillis()+".png", bitmap,new JsonResponseCallback<List<String>>(this) {
                    @Override
                    public void onSuccess(List<String> data) {
                        // Only the first entry of the result is used; a null or empty list leaves
                        // the view untouched.
                        if(!isViewDetached() && data!=null && data.size()>0){
                            getView().updateImageSuccess(data.get(0));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Recycling frees the bitmap's pixels, so the view must not draw or reuse
                        // the bitmap it returned from getImage once this runs; it happens before
                        // the detached check, so it runs even if the view is gone.
                        bitmap.recycle();
                        if(!isViewDetached()){
                            getView().onHideLoadDig();
                        }
                    }
                });
            }
        }
    }
}
