/*
 * Uploads the image held by the view and passes the first string of the reply to
 * updateImageSuccess. The uploaded name is the current time in milliseconds plus ".png", such as
 * 12345.png. A null or empty reply produces no success call, and the dialog opened before the
 * request still closes in onLast.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.inter.IImageTailorActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IImageTailorActivityPresenter;

import java.util.List;

public class ImageTailorActivityPresenter extends BasePresenter<IImageTailorActivity> implements IImageTailorActivityPresenter {
    public ImageTailorActivityPresenter(IImageTailorActivity view) {
        super(view);
    }

    @Override
    public void onUpdateImage() {
        if (!isDestroy()) {
            getView().onShowLoadDig(R.string.info_data_upload);
            HttpFactory.uploadImge().UploadImge(System.currentTimeMillis() + ".png", getView().getImage(), new HttpCallback<List<String>>(this) {
                @Override
                public void onComplete(List<String> result) {
                    if (!isDestroy()) {
                        if (result != null && result.size() > 0) {
                            getView().updateImageSuccess(result.get(0));
                        }
                    }
                }

                @Override
                public void onLast() {
                    if (!isDestroy()) {
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }
}
