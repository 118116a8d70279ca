/*
 * Loads the teacher's authentication record into a TeacherAuthView and submits it for review. Each
 * of the two requests shows a loading dialog first and hides it in onFinish, and both return at
 * once when no view is attached.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.TeacherAuthView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetTeacherAuthBean;

/**
 * 教师认证逻辑
 */

public class TeacherAuthPresenter extends BasePresenter<TeacherAuthView> {

    public TeacherAuthPresenter(TeacherAuthView view) {
        super(view);
    }

    /**
     * 加载教师认证信息
     */
    public void loadTeacherAuth() {
        if (isViewDetached()) {
            return;
        }

        getView().onShowLoadDig(R.string.loading);
        RequestFactory.teacherAuth().getTeacherAuth(new JsonResponseCallback<GetTeacherAuthBean>(this) {
            @Override
            public void onSuccess(GetTeacherAuthBean jsonResult) {
                // A null record leaves the view unchanged; only the dialog is closed.
                if (isViewDetached() || jsonResult == null) {
                    return;
                }

                getView().showTeacherAuth(jsonResult);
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

    /**
     * 提交认证信息
     */
    public void submitAuth() {
        if (isViewDetached()) {
            return;
        }

        getView().onShowLoadDig(R.string.loading);
        // No data is passed with this request; nothing is read from the view for it.
        RequestFactory.submitAuth().submitAuth(new JsonResponseCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean jsonResult) {
                if (isViewDetached()) {
                    return;
                }

                // A false reply shows no message; the view only hears of success.
                if (jsonResult) {
                    getView().submitAuthSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewDetached()) {
                    return;
                }

                // The server's error text goes to a snackbar unchanged.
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
