package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Presenter reads phone, phone code, SMS code and SMS type here and drives the get-code button.
 */
public interface LoginView extends BaseView {

    void setCount(String count);

    void setGetCodeEnabled(boolean enabled);

    String getPhone();

    String getPhoneCode();

    String getSMSCode();

    int getSMSType();

    void setUserPhoneSuccess();

    void checkSMSCodeSuccess();
}
