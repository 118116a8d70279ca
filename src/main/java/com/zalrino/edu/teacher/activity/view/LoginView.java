package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Presenter reads phone, code, password and countdown here and drives the loading state.
 */
public interface LoginView extends BaseView {

    void showMessage(String message);

    void setLoading(boolean loading);

    String getPhone();

    String getCode();

    String getPassword();

    int getCountdown();

    void submit();

    void sendCode();
}
