/*
 * Sets a new password from a view form. It checks that the two entries match, then sends an MD5
 * hash of the password together with the SMS code. It reports success or the server's error
 * message back to the view and closes the loading dialog when the request ends.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.inter.ISetPasswordActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.ISetPasswordActivityPresenter;
import com.zalrino.edu.teacher.utils.MD5Utils;

public class SetPasswordActivityPresenter extends BasePresenter<ISetPasswordActivity> implements ISetPasswordActivityPresenter {

    public SetPasswordActivityPresenter(ISetPasswordActivity view) {
        super(view);
    }

    @Override
    public void onSetPassword() {
        if (!isDestroy()) {
            String password = getView().getPassword();
            String confirmpass = getView().getConfirmPassword();
            // A mismatch stops here, before any loading dialog is shown, so nothing needs hiding.
            if (!password.equals(confirmpass)) {
                //两次密码不一致，请重新输入
                getView().onShowSnackbar(R.string.err_password_differ_reenter);
                return;
            }
            getView().onShowLoadDig(R.string.loading);
            //设置密码
            HttpFactory.setPassword().SetPassword(MD5Utils.ToMD5(password), getView().getSMSCode(), new HttpCallback<Boolean>(this) {
                @Override
                public void onComplete(Boolean result) {
                    if (!isDestroy()) {
                        // A false result shows no message; the dialog is still closed in onLast.
                        if (result) {
                            //设置密码成功
                            getView().setPasswordSuccess();
                        }
                    }
                }

                @Override
                public void onErr(int errCode, String msg) {
                    if (!isDestroy()) {
                        getView().onShowSnackbar(msg);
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
