package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * There is one error callback per field, so each input can show its own message.
 */
public interface MyView extends BaseView {

    void showNameError(String msg);

    void showPhoneError(String msg);

    void showAddressError(String msg);

    void showEmailError(String msg);

}
