/*
 * Handles the operation password and the payment actions that depend on it. inputPassword keeps
 * the first entry in the password field and compares the second entry against it. A match calls
 * verifyPassword, which sends the hashed stored password together with the view's SMS code. The
 * other public methods each send one request carrying a password, hashed with HashUtils.hash
 * except in changePassword, and wrap it in a loading dialog that onFinish closes. Results and
 * errors go back to the EditView only while it is still attached.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.EditView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.HashUtils;

public class PasswordPresenter extends BasePresenter<EditView> {
    /**
     * Holds the first entry until a matching second one arrives; an empty value means the next
     * input counts as a first entry.
     */
    private String password;

    public PasswordPresenter(EditView view) {
        super(view);
    }

    /**
     * 验证操作密码
     */
    public void verifyPassword() {
        if (isViewDetached()) return;
        getView().onShowLoadDig(R.string.loading);
        // The stored password is hashed before it is sent, together with the SMS code that the view
        // returns from getSMSCode.
        RequestFactory.setSecPass().setSecPass(HashUtils.hash(password), getView().getSMSCode(), new JsonResponseCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                if (isViewDetached()) return;
                // setOperatePasswordSuccess is reached for any successful reply, whatever Boolean
                // it carries.
                getView().setOperatePasswordSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                getView().showError(msg);
            }

            @Override
            public void onFinish() {
                if (isViewDetached()) return;
                getView().onHideLoadDig();
            }
        });
    }

    /**
     * 输入操作密码，两次输入一致后验证
     */
    public void inputPassword(String input) {
        if (isViewDetached()) return;
        if (CommonUtils.isEmpty(password)) {
            password = input;
            getView().clearInput();
            getView().hideError();
            getView().setPrompt(CommonUtils.getStringById(R.string.again_input_operate_password));
        } else {
            if (password.equals(input)) {
                verifyPassword();
            } else {
                // Resetting to an empty string restarts the two-step entry, so the next input is
                // stored as a new first entry instead of being compared. For example, entries 1234
                // then 1243 clear the field, and a following 1243 is then kept as the first entry.
                password = "";
                getView().showError(CommonUtils.getStringById(R.string.err_password_input_error_reenter));
                getView().clearInput();
                getView().setPrompt(CommonUtils.getStringById(R.string.err_input_operate_password));
            }
        }
    }

    /**
     * 重设操作密码
     */
    public void resetPassword(String uPassword) {
        if (isViewDetached()) return;
        getView().onShowLoadDig(R.string.loading);
        RequestFactory.aliPower().getAliPower(HashUtils.hash(uPassword), new JsonResponseCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // An empty reply string is ignored: the loading dialog still closes in onFinish,
                // but authorizeAlipay is not called.
                if (isViewDetached() || CommonUtils.isEmpty(data)) return;
                getView().authorizeAlipay(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                // Only error code 1077 is shown and clears the input; any other error leaves the
                // view unchanged apart from the dialog closing.
                if (code == 1077) {
                    getView().showError(msg);
                    getView().clearInput();
                }
            }

            @Override
            public void onFinish() {
                if (isViewDetached()) return;
                getView().onHideLoadDig();
            }
        });
    }

    /**
     * 修改操作密码
     */
    public void changePassword(String uPassword) {
        if (isViewDetached()) return;
        getView().onShowLoadDig(R.string.loading);
        // Unlike the other requests here, uPassword is passed to bindAlipay without
        // HashUtils.hash.
        RequestFactory.bindAlipay().bindAlipay(uPassword, new JsonResponseCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                if (isViewDetached()) return;
                getView().bindAlipaySuccess();
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                getView().onShowSnackbar(msg);
            }

            @Override
            public void onFinish() {
                if (isViewDetached()) return;
                getView().onHideLoadDig();
            }
        });
    }

    /**
     * 清除操作密码
     */
    public void clearPassword(String password) {
        if (isViewDetached()) return;
        getView().onShowLoadDig(R.string.loading);
        RequestFactory.unBindAlipay().unbindAlipay(HashUtils.hash(password), new JsonResponseCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                // Success is reported to the view only when the server returns true; a false reply
                // only closes the dialog.
                if (isViewDetached() || !data) return;
                getView().unbindAlipaySuccess();
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                getView().showError(msg);
            }

            @Override
            public void onFinish() {
                if (isViewDetached()) return;
                getView().onHideLoadDig();
            }
        });
    }

    /**
     * 操作密码支付
     *
     * @param password 操作密码
     * @param amount   金额
     */
    public void payWithPassword(String password, double amount) {
        if (isViewDetached()) return;
        getView().onShowLoadDig(R.string.loading);
        // amount is sent as the double given, and the password is hashed before sending.
        RequestFactory.setWithdraw().setWithdraw(amount, HashUtils.hash(password), new JsonResponseCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                if (isViewDetached() || !data) return;
                getView().applyWithdrawSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                getView().showError(msg);
                // Clearing the input after any error makes the user enter the password again
                // before a new attempt.
                getView().clearInput();
            }

            @Override
            public void onFinish() {
                if (isViewDetached()) return;
                getView().onHideLoadDig();
            }
        });
    }
}
