package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Operating password screen: prompt, error text, input clearing, the SMS code, and one success
 * callback per operation.
 */
public interface EditView extends BaseView {

    void authorizeAlipay(String authInfo);

    void setPrompt(String prompt);

    String getSMSCode();

    void showError(String msg);

    void setOperatePasswordSuccess();

    void clearInput();

    void hideError();

    void unbindAlipaySuccess();

    void applyWithdrawSuccess();

    void bindAlipaySuccess();
}
