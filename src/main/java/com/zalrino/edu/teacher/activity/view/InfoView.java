package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Presenter reads the new password and the verify code here and reports a changed password.
 */
public interface InfoView extends BaseView {

    String getNewPassword();

    String getConfirmPassword();

    String getVerifyCode();

    void onPasswordChanged();

}
