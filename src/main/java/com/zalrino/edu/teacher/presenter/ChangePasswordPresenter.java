/*
 * Changes the user's password from the new password, its confirmation and a verification code read
 * from an InfoView. submit compares the two entries locally and only sends a request when they
 * match. The new password is hashed before it is sent. The view is told of success only when the
 * server returns true. Errors are shown as a snackbar, and the loading dialog is hidden in
 * onFinish.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.InfoView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.utils.HashUtils;

/**
 * 完成密码修改相关的Presenter
 */
public class ChangePasswordPresenter extends BasePresenter<InfoView> {

    public ChangePasswordPresenter(InfoView view) {
        super(view);
    }

    /**
     * 提交密码修改信息
     */
    public void submit() {
        if (isViewDetached()) {
            return;
        }

        String newPwd = getView().getNewPassword();
        String newPwdAgn = getView().getConfirmPassword();
        // 两次输入密码不同
        if (!newPwd.equals(newPwdAgn)) {
            getView().onShowSnackbar(R.string.err_password_differ_reenter);
            return;
        }
        // The dialog opens only after the match check passes, so a mismatch returns without
        // showing or hiding a dialog.
        getView().onShowLoadDig(R.string.loading);
        // The password is passed through HashUtils.hash, so the request carries only the hash,
        // together with the verification code as the view gives it.
        RequestFactory.setPassword().setPassword(HashUtils.hash(newPwd), getView().getVerifyCode(), new JsonResponseCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean result) {
                // A false result returns silently with no message to the user. onFinish still
                // closes the dialog.
                if (isViewDetached() || !result) {
                    return;
                }

                getView().onPasswordChanged();
            }

            @Override
            public void onError(int code, String error) {
                if (isViewDetached()) {
                    return;
                }

                getView().onShowSnackbar(error);
            }

            @Override
            public void onFinish() {
                if (!isViewDetached()) {
                    getView().onHideLoadDig();
                }
            }
        });

    }
}
