package com.zalrino.edu.teacher.presenter;

import android.os.Handler;
import android.os.Message;

import com.zalrino.edu.teacher.activity.view.SplashView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.PreferenceHelper;

/**
 * 检查登录逻辑（启动页）
 */

public class LoginCheckPresenter extends BasePresenter<SplashView> {

    /**
     * Starts at 3 and is decremented before it is shown, so the view sees 2, 1, 0 and navigation
     * happens on 0.
     */
    private int countdown;

    /**
     * Read once in the constructor. At the end of the countdown it is compared with the stored
     * code to tell whether refreshLoginSession saved one in the meantime; a successful re-login
     * clears it, as the server may answer the same code again.
     */
    private String accessCode;

    /**
     * True while refreshLoginSession's request is in flight: the countdown then waits at 0, and
     * the reply's onFinish sends the last tick again.
     */
    private boolean refreshing;

    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            countdown--;
            if (!isViewDetached()) {
                getView().showCountdown(countdown);
                if (countdown > 0) {
                    // 倒计时
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                } else if (!refreshing) {
                    // 检查access_code是否已更新
                    String oldVersion = (String) PreferenceHelper.getInstance().get("sp_apk_version", "");
                    boolean isLogon = false;
                    // Counts as logged in only if the stored code changed during the countdown. An
                    // unchanged code, even a non-empty one, leads to the login page.
                    if (!accessCode.equals(PreferenceHelper.getInstance().get("access_code", ""))) {
                        isLogon = true;
                    }

                    // A channel that differs from the stored "sp_apk_version" opens the guide
                    // first, passing the login result along.
                    if (!getView().getAppVersion().equals(oldVersion))
                        // 打开引导页
                        getView().openGuide(isLogon);
                    else if (isLogon)
                        // 打开主页
                        getView().openMain();
                    else
                        // 打开登录页
                        getView().openLogin();
                }
            }
        }
    };

    public LoginCheckPresenter(SplashView splashActivity) {
        super(splashActivity);

        accessCode = (String) PreferenceHelper.getInstance().get("access_code", "");
    }

    /**
     * 启动倒计时
     */
    public void startCountdown() {
        countdown = 3;
        countdownHandler.sendEmptyMessage(0);
    }

    /**
     * 刷新登录状态，使accessCode有效
     */
    public void refreshLoginSession() {
        // This local shadows the field and holds the current stored value. An empty code means
        // there was no earlier login, so nothing is refreshed.
        String accessCode = (String) PreferenceHelper.getInstance().get("access_code", "");
        if (CommonUtils.isEmpty(accessCode)) {
            return;
        }

        String phone = (String) PreferenceHelper.getInstance().get("user_phone", "");
        String pwd = (String) PreferenceHelper.getInstance().get("user_password", "");
        if (CommonUtils.isEmpty(phone) || CommonUtils.isEmpty(pwd)) {
            return;
        }

        int loginType = (int) PreferenceHelper.getInstance().get("user_login_type", 0);
        refreshing = true;
        RequestFactory.userLogin().userLogin(phone, pwd, loginType, new JsonResponseCallback<String>(this) {
            @Override
            public void onSuccess(String jsonResult) {
                // An empty result keeps the old code, so the countdown treats the user as not
                // logged in.
                if (!CommonUtils.isEmpty(jsonResult)) {
                    PreferenceHelper.getInstance().put("access_code", jsonResult);
                    LoginCheckPresenter.this.accessCode = "";
                }
            }

            @Override
            public void onFinish() {
                refreshing = false;
                // A reply after the countdown ended: the tick for 0 runs again, now deciding.
                if (countdown == 0) {
                    countdown = 1;
                    countdownHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Without this, queued ticks would keep counting down after the splash view is released.
     */
    @Override
    protected void detachView() {
        // 释放view前清空消息列表
        countdownHandler.removeCallbacksAndMessages(null);
        super.detachView();
    }
}
