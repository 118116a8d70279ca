/*
 * Drives a login screen with two modes, SMS code and password, held in mLoginType. The two mode
 * methods restyle the same input field and toggles, and onGetCode requests a code for a valid
 * mobile number, then runs a 60-second countdown on the get-code button. onLogin validates input,
 * sends the lowercase MD5 of the entered text with the mode, and on a non-empty reply stores
 * phone, digest, mode and the returned access code in SPUtils before telling the view. onDestroy
 * clears pending countdown messages.
 */
package com.zalrino.edu.teacher.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.InputType;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.inter.ILoginActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.ILoginActivityPresenter;
import com.zalrino.edu.teacher.utils.MD5Utils;
import com.zalrino.edu.teacher.utils.MyUtils;
import com.zalrino.edu.teacher.utils.SPUtils;

public class LoginActivityPresenter extends BasePresenter<ILoginActivity> implements ILoginActivityPresenter {
    /**
     * 1 for code login, 0 for password. It starts at 0, so password rules apply until onPhoneLogin
     * is called.
     */
    private int mLoginType;
    /**
     * Seconds left on the get-code countdown.
     */
    private int mCount;
    /**
     * Each message decrements mCount, shows it and reposts itself one second later until it
     * reaches zero, when the label and enabled state are restored. Starting from 60 the button
     * shows 59s down to 1s, and the 0s text is replaced at once by the get_code string.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isDestroy()) {
                mCount--;
                getView().setGetCodeTxt(mCount + "s");
                if (mCount > 0) {
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    getView().setGetCodeTxt(MyUtils.getStr(R.string.get_code));
                    getView().setGetCodeEnable(true);
                }
            }
        }
    };

    public LoginActivityPresenter(ILoginActivity view) {
        super(view);
    }

    @Override
    public void onPhoneLogin() {
        if (!isDestroy()) {
            // Code mode: phone tab fully opaque, password tab at 0.6, numeric input, get-code
            // button and agreement checkbox shown, forgot-password hidden; onPasswordLogin sets
            // the mirror image.
            mLoginType = 1;
            getView().setPhoneLoginAlpha(1f);
            getView().setPasswordLoginAlpha(0.6f);
            getView().setIVPhoneLoginVisible(true);
            getView().setIVPasswordLoginVisible(false);
            getView().setPasswordHint(MyUtils.getStr(R.string.input_code));
            getView().setInputType(InputType.TYPE_CLASS_NUMBER);
            getView().setGetCodeVisible(true);
            getView().setCheckVisible(true);
            getView().setForgetPasswordVisible(false);
        }
    }

    @Override
    public void onPasswordLogin() {
        if (!isDestroy()) {
            mLoginType = 0;
            getView().setPhoneLoginAlpha(0.6f);
            getView().setPasswordLoginAlpha(1f);
            getView().setIVPhoneLoginVisible(false);
            getView().setIVPasswordLoginVisible(true);
            getView().setPasswordHint(MyUtils.getStr(R.string.input_password));
            // Text plus the password variation masks the typed characters.
            getView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            getView().setGetCodeVisible(false);
            getView().setCheckVisible(false);
            getView().setForgetPasswordVisible(true);
        }
    }

    @Override
    public void onGetCode() {
        if (!isDestroy()) {
            final String userName = getView().getUserName();
            // An empty entry and a non-mobile number share one message.
            if (MyUtils.isEmpty(userName) || !MyUtils.isMobileNumber(userName)) {
                getView().onShowSnackbar(R.string.err_input_correct_phone_number);
            } else {
                getView().onShowLoadDig(R.string.info_get_sms_code);
                HttpFactory.getSMSCode().GetSMSCode(userName, 0, "86", new HttpCallback<String>(this) {
                    @Override
                    public void onComplete(String result) {
                        if (!isDestroy()) {
                            // The button is disabled before the countdown starts so it can't be
                            // pressed again during it; the handler turns it back on at zero.
                            getView().setGetCodeEnable(false);
                            startTime();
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

    private void startTime() {
        mCount = 60;
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onLogin() {
        if (!isDestroy()) {
            final String userName = getView().getUserName();
            if (MyUtils.isEmpty(userName) || !MyUtils.isMobileNumber(userName)) {
                getView().onShowSnackbar(R.string.err_input_correct_phone_number);
            } else {
                final String password = getView().getPassword();
                if (MyUtils.isEmpty(password)) {
                    getView().onShowSnackbar(R.string.err_input_code_and_password);
                } else {
                    // The agreement checkbox is required only in code mode and is ignored for
                    // password login.
                    if (mLoginType == 1&&!getView().isCheck()) {
                        getView().onShowSnackbar(R.string.err_read_and_agree_service_agreement);
                    } else {
                        getView().onShowLoadDig(R.string.info_login);
                        // Only this digest is sent and kept for the silent re-login.
                        final String code = MD5Utils.ToMD5(password).toLowerCase();
                        HttpFactory.login().UserLogin(userName, code, mLoginType, new HttpCallback<String>(this) {
                            @Override
                            public void onComplete(String result) {
                                if (!isDestroy()) {
                                    // The non-empty reply is the access code; all four values are
                                    // written before loginSuccess is called.
                                    if (!MyUtils.isEmpty(result)) {
                                        SPUtils.getInstance().put("user_phone",userName);
                                        SPUtils.getInstance().put("user_password",code);
                                        SPUtils.getInstance().put("user_login_type",mLoginType);
                                        SPUtils.getInstance().put("access_code", result);
                                        getView().loginSuccess(result);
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
        }
    }

    @Override
    protected void onDestroy() {
        // Pending countdown messages are dropped before teardown so the handler stops reposting
        // itself.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
