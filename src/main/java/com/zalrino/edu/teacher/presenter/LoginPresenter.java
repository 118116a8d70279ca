/*
 * Drives a login screen with two modes, password or SMS code, kept in loginType; the mode toggles
 * which controls show and is also sent with the login request. requestSmsCode asks for a code and,
 * on success, disables the button and starts a 60-second countdown run by a Handler that reposts
 * itself each second. login validates the phone, the password or code, and, in SMS mode, the
 * agreement checkbox. It then sends the hashed input and, on success, stores the phone, hash, mode
 * and access code in preferences before telling the view. detachView drops any pending countdown
 * ticks.
 */
package com.zalrino.edu.teacher.presenter;

import android.os.Handler;
import android.os.Message;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.PlayerSettingsView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.HashUtils;
import com.zalrino.edu.teacher.utils.PreferenceHelper;

/**
 * @Des: 登陆界面的逻辑处理
 */
public class LoginPresenter extends BasePresenter<PlayerSettingsView> {

    // 0:密码登陆，1：验证码登陆
    private int loginType;

    // 倒计时
    private int countdown;

    public LoginPresenter(PlayerSettingsView view) {
        super(view);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so that
     * thread needs one. Starting from 60, the first tick shows "59s" at once; after 59 more
     * one-second delays the count reaches 0, "0s" is replaced by the get-code text, and the button
     * is re-enabled.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Once the view is detached, no further tick is posted, which ends the chain.
            if(!isViewDetached()){
                countdown--;
                getView().setGetCodeTxt(countdown+"s");
                if(countdown>0){
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }else{
                    getView().setGetCodeTxt(CommonUtils.getStringById(R.string.get_code));
                    getView().setGetCodeEnable(true);
                }
            }
        }
    };

    /**
     * SMS mode sets loginType to 1, dims the password tab to 0.6 alpha, and reuses the password
     * field for the code with a new hint. It shows the get-code button and the agreement checkbox
     * and hides the forgot-password link.
     */
    public void showSmsLogin(){
        if(!isViewDetached()){
            loginType = 1;
            getView().setPhoneLoginAlpha(1);
            getView().setPasswordLoginAlpha(0.6f);
            getView().setIVPhoneLoginVisible(true);
            getView().setIVPasswordLoginVisible(false);
            getView().setPasswordHint(CommonUtils.getStringById(R.string.input_code));
            getView().setGetCodeVisible(true);
            getView().setCheckVisible(true);
            getView().setForgetPasswordVisible(false);
        }
    }

    /**
     * Password mode is the mirror image: loginType becomes 0, the code button and checkbox are
     * hidden, and forgot-password is shown.
     */
    public void showPasswordLogin(){
        if(!isViewDetached()){
            loginType = 0;
            getView().setPhoneLoginAlpha(0.6f);
            getView().setPasswordLoginAlpha(1);
            getView().setIVPhoneLoginVisible(false);
            getView().setIVPasswordLoginVisible(true);
            getView().setPasswordHint(CommonUtils.getStringById(R.string.input_password));
            getView().setGetCodeVisible(false);
            getView().setCheckVisible(false);
            getView().setForgetPasswordVisible(true);
        }
    }

    /**
     * 获取短信验证码
     */
    public void requestSmsCode(){
        if(!isViewDetached()){
            final String phone = getView().getUserName();
            if(CommonUtils.isEmpty(phone) || !CommonUtils.isPhoneNumber(phone)){
                getView().onShowSnackbar(R.string.err_input_correct_phone_number);
                return;
            }
            getView().onShowLoadDig(R.string.info_get_sms_code);
            // The 0 and "86" arguments are fixed here, while RegisterPresenter takes the SMS type
            // and area code from its view.
            RequestFactory.smsCode().getSmsCode(phone, 0,"86", new JsonResponseCallback<String>(this) {
                @Override
                public void onSuccess(String response) {
                    if(!isViewDetached()){
                        // The button is disabled only after the server accepts; a failed request
                        // leaves it enabled and shows the server's message.
                        getView().setGetCodeEnable(false);
                        startCountdown();
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    if(!isViewDetached()){
                        getView().onShowSnackbar(message);
                    }
                }

                @Override
                public void onFinish() {
                    if(!isViewDetached()){
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }


    /**
     * Resetting to 60 and sending without delay makes the count appear at once; the get-code
     * button is disabled just before this call, so it cannot start a second chain while one runs.
     */
    private void startCountdown(){
        countdown = 60;
        countdownHandler.sendEmptyMessage(0);
    }

    public void login(){
        if(!isViewDetached()){
            final String phone = getView().getUserName();
            if(CommonUtils.isEmpty(phone) || !CommonUtils.isPhoneNumber(phone)){
                getView().onShowSnackbar(R.string.err_input_correct_phone_number);
                return;
            }
            final String password = getView().getPassword();
            // In SMS mode the password field holds the code, so this single check covers both
            // modes.
            if(CommonUtils.isEmpty(password)){
                getView().onShowSnackbar(R.string.err_input_code_and_password);
                return;
            }
            // The agreement checkbox is shown only in SMS mode, so it is required only there.
            if(loginType == 1 && !getView().isCheck()){
                getView().onShowSnackbar(R.string.err_read_and_agree_service_agreement);
                return;
            }
            getView().onShowLoadDig(R.string.info_login);
            // Only this hash is sent and kept for the silent re-login, never the typed password.
            final String code = HashUtils.hash(password).toLowerCase();
            // loginType goes to the server as is: 0 for password login, 1 for SMS login.
            RequestFactory.userLogin().userLogin(phone, code, loginType, new JsonResponseCallback<String>(this) {
                @Override
                public void onSuccess(String accessCode) {
                    if(!isViewDetached() && !CommonUtils.isEmpty(accessCode)){
                        // Preferences are written only for a non-empty access code, and all four
                        // values are saved before loginSuccess so the next screen can read them.
                        PreferenceHelper.getInstance().put("user_phone", phone);
                        PreferenceHelper.getInstance().put("user_password", code);
                        PreferenceHelper.getInstance().put("user_login_type", loginType);
                        PreferenceHelper.getInstance().put("access_code", accessCode);

                        getView().loginSuccess(accessCode);
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    if(!isViewDetached()){
                        getView().onShowSnackbar(message);
                    }
                }

                @Override
                public void onFinish() {
                    if(!isViewDetached()){
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

    @Override
    protected void detachView() {
        // Passing null removes every pending countdown message, so no tick runs after detach and
        // the queue no longer holds the handler that references this presenter.
        countdownHandler.removeCallbacksAndMessages(null);
        super.detachView();
    }
}
