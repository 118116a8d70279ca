/*
 * Handles a phone-and-SMS-code screen. sendSmsCode requests a code and starts a 60-second resend
 * countdown. verifySmsCode sends the phone and code to the setUserPhone request, and register
 * sends them, with the SMS type and area code, to the checkSmsCode request. Each request shows a
 * loading dialog, shows server errors as snackbars, and hides the dialog in onFinish. Success
 * callbacks act only when the server returns true. The countdown is one int shared by the success
 * callback and the Handler.
 */
package com.zalrino.edu.teacher.presenter;

import android.os.Handler;
import android.os.Message;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.LoginView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;

/**
 * @Des: 登陆、注册页面
 */
public class RegisterPresenter extends BasePresenter<LoginView> {

    // 倒计时
    private int countdown;

    public RegisterPresenter(LoginView view) {
        super(view);
    }

    /**
     * Each tick decrements and shows the count. Starting from 60, the first tick shows "59s"; the
     * tick that reaches 0 shows "0s", then at once restores the get-code text and re-enables the
     * button. Because the check is <= 0, a count already at or below zero also stops.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(!isViewDetached()){
                countdown--;
                getView().setCount(countdown+"s");
                if(countdown<=0){
                    getView().setGetCodeEnabled(true);
                    getView().setCount(CommonUtils.getStringById(R.string.get_code));
                }else{
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    public void sendSmsCode(){
        if(!isViewDetached()){
            // Only the phone format is checked before the request; the SMS type and area code are
            // passed from the view as they are.
            if(!CommonUtils.isPhoneNumber(getView().getPhone())){
                getView().onShowSnackbar(R.string.err_input_correct_phone_number);
                return;
            }
            getView().onShowLoadDig(R.string.loading);
            RequestFactory.smsCode().getSmsCode(getView().getPhone(),getView().getSMSType(),getView().getPhoneCode(), new JsonResponseCallback<Boolean>(this) {
                @Override
                public void onSuccess(Boolean data) {
                    if(!isViewDetached() && data){
                        // The countdown starts only when the server returns true; on false or an
                        // error the button stays enabled so the user can retry.
                        countdown = 60;
                        getView().setGetCodeEnabled(false);
                        countdownHandler.sendEmptyMessage(0);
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
     * A valid phone and a non-empty code are both required before anything is sent; on true, the
     * view gets setUserPhoneSuccess.
     */
    public void verifySmsCode(){
        if(!isViewDetached()){
            if(!CommonUtils.isPhoneNumber(getView().getPhone())){
                getView().onShowSnackbar(R.string.err_input_correct_phone_number);
                return;
            }
            if(CommonUtils.isEmpty(getView().getSMSCode())){
                getView().onShowSnackbar(R.string.err_input_phone_sms_code);
                return;
            }
            getView().onShowLoadDig(R.string.loading);
            RequestFactory.setUserPhone().setUserPhone(getView().getPhone(), getView().getSMSCode(), new JsonResponseCallback<Boolean>(this) {
                @Override
                public void onSuccess(Boolean data) {
                    if(!isViewDetached() && data){
                        getView().setUserPhoneSuccess();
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
     * Unlike verifySmsCode, no local validation runs here, so the phone, SMS type, code and area
     * code are sent as the view holds them, and a rejection reported through onError shows as a
     * snackbar.
     */
    public void register(){
        if(!isViewDetached()){
            getView().onShowLoadDig(R.string.loading);
            RequestFactory.checkSmsCode().checkSmsCode(getView().getPhone(), getView().getSMSType(), getView().getSMSCode(), getView().getPhoneCode(), new JsonResponseCallback<Boolean>(this) {
                @Override
                public void onSuccess(Boolean data) {
                    if(!isViewDetached() && data){
                        getView().checkSMSCodeSuccess();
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


}
