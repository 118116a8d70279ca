/*
 * Sends one item of teacher authentication data, given by a type code and a file name, and reports
 * the outcome to any view that implements AuthDataReceiver. Subclasses such as EducationPresenter
 * add their own loading on top of this upload.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.fragment.views.AuthDataReceiver;

/**
 * 上传逻辑
 */

public class GenericUploadPresenter<V extends AuthDataReceiver> extends BasePresenter<V> {

    public GenericUploadPresenter(V view) {
        super(view);
    }

    /**
     * 上传某一项信息
     */
    public void upload(int type, String fileName) {
        if (isViewDetached()) {
            return;
        }

        getView().onShowLoadDig(R.string.info_data_upload);
        // The callback captures type and fileName, so onUploadSuccess gets the same pair that was
        // sent.
        RequestFactory.setTeachAuth().setTeachAuth(type, fileName, new JsonResponseCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean jsonResult) {
                if (isViewDetached()) {
                    return;
                }

                // A false reply only closes the dialog; the view is told of success only when the
                // server answers true.
                if (jsonResult) {
                    getView().onUploadSuccess(type, fileName);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewDetached()) {
                    return;
                }

                getView().onShowSnackbar(errorMsg);
            }

            @Override
            public void onFinish() {
                if (isViewDetached()) {
                    return;
                }

                getView().onHideLoadDig();
            }
        });
    }
}
