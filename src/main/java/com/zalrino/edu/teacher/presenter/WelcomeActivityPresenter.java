/*
 * Runs the welcome screen: a countdown shown on the view and, alongside it, a silent login with
 * saved credentials, followed by the choice of the next screen. The constructor snapshots the
 * stored access code. onStartTiming starts the ticks on mHandler, and onLogin may replace the
 * stored code. When the count reaches 0 and no login is in flight, the handler compares the stored
 * code with the snapshot and the stored apk version with the app's to choose the guide, main or
 * login page.
 */
package com.zalrino.edu.teacher.presenter;

import android.os.Handler;
import android.os.Message;

import com.zalrino.edu.teacher.activity.inter.IWelcomeActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.fragment.inter.IWelcomeActivityPresenter;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.utils.MyUtils;
import com.zalrino.edu.teacher.utils.SPUtils;

/**
 *	欢迎页的逻辑实现
 */
public class WelcomeActivityPresenter extends BasePresenter<IWelcomeActivity> implements IWelcomeActivityPresenter {

    /**
     * Remaining ticks of the countdown. mHandler lowers it by one per message.
     */
    private int mTime;
    private String mAccessCode;
    /**
     * True while onLogin's request is in flight: the countdown then waits at 0, and the reply's
     * onLast sends the last tick again.
     */
    private boolean mIsLogging;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Decremented before anything else, so onStartTiming's 3 shows 2 at once, then 1 and 0
            // a second apart: about two seconds in all.
            mTime--;
            if(!isDestroy()){
                getView().setTiming(mTime);
                if (mTime > 0) {
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                } else if (!mIsLogging) {
                    boolean isGoToUser = false;
                    String apk_version = (String) SPUtils.getInstance().get("sp_apk_version", "");
                    // A stored code that differs from the snapshot means onLogin saved one (it
                    // clears the snapshot, as the server may answer the same code), which selects
                    // the main page. Otherwise the login page is chosen.
                    if (!mAccessCode.equals(SPUtils.getInstance().get("access_code", ""))) {
                        isGoToUser = true;
                    }
                    // A stored apk version that differs from the app's version name leads to the
                    // guide page, which receives whether the main page was chosen.
                    if (!getView().getAppVersionName().equals(apk_version)) {
                        //跳转到指引页
                        getView().onGoToGuideActivity(isGoToUser);
                    } else { //已经安装过
                        if (isGoToUser) {
                            getView().onGoToMainActivity();
                        } else {
                            getView().onGoToLoginActivity();
                        }
                    }
                }
            }
        }
    };

    public WelcomeActivityPresenter(IWelcomeActivity welcomeActivity){
        super(welcomeActivity);
        mAccessCode = (String)SPUtils.getInstance().get("access_code", "");
    }

    @Override
    public void onStartTiming() {
        mTime = 3; //设置三秒
        mHandler.sendEmptyMessage(0);//立即发送
    }

    @Override
    public void onLogin() {
        String accessCode = (String)SPUtils.getInstance().get("access_code", "");
        // The request is sent only when the stored access code, phone and password are all
        // non-empty. Otherwise mIsLogging stays false and the countdown navigates on its own.
        if(!MyUtils.isEmpty(accessCode)){//读取保存的登录信息
            String user_phone = (String)SPUtils.getInstance().get("user_phone", "");
            String user_password = (String)SPUtils.getInstance().get("user_password", "");
            if(!MyUtils.isEmpty(user_phone) && !MyUtils.isEmpty(user_password)){
                int type = (int)SPUtils.getInstance().get("user_login_type",0);
                mIsLogging = true;
                HttpFactory.login().UserLogin(user_phone, user_password, type, new HttpCallback<String>(this) {

                    @Override
                    public void onComplete(String access_code) {
                        if (!MyUtils.isEmpty(access_code)) {
                            //保存数据
                            SPUtils.getInstance().put("access_code", access_code);
                            mAccessCode = "";
                        }
                    }

                    @Override
                    public void onLast() {
                        mIsLogging = false;
                        // A reply after the countdown ended: the tick for 0 runs again.
                        if (mTime == 0) {
                            // Set to 1 because handleMessage decrements before testing, which
                            // brings it back to 0 so the navigation branch runs.
                            mTime = 1;
                            mHandler.sendEmptyMessage(0);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks, so no countdown message reaches the handler after the presenter is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
