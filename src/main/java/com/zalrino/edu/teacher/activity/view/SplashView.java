package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * The open methods leave the splash, and getAppVersion hands the app version to the presenter.
 */
public interface SplashView extends BaseView {

    void openGuide(boolean isLogon);
    void showCountdown(int countdown);
    void openLogin();
    void openMain();
    String getAppVersion();
}
