/*
 * Login form contract that switches between password and phone-code login. The presenter dims each
 * mode's tab by alpha, shows its indicator and sets the password hint. It also toggles the
 * get-code button, the check box and the forget-password link.
 */
package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Mostly setters; getUserName, getPassword and isCheck let the presenter read the login form back.
 */
public interface PlayerSettingsView extends BaseView {

    void setPasswordHint(String hint);

    void setPasswordLoginAlpha(float alpha);

    void setGetCodeVisible(boolean visible);

    void setIVPhoneLoginVisible(boolean visible);

    void setPhoneLoginAlpha(float alpha);

    void setIVPasswordLoginVisible(boolean visible);

    void setGetCodeTxt(String text);

    String getUserName();

    /**
     * Hands the screen the access code from a successful login.
     */
    void loginSuccess(String accessCode);

    String getPassword();

    boolean isCheck();

    void setGetCodeEnable(boolean enable);

    void setCheckVisible(boolean visible);

    void setForgetPasswordVisible(boolean visible);

}
