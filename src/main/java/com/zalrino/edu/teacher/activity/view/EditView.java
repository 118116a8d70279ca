package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Operating password screen: prompt, error text, input clearing, the SMS code, and one success
 * callback per operation.
 */
public interface EditView extends BaseView {

    void onResetSuccess(String authInfo);

    void setPrompt(String prompt);

    String getOperateType();

    void showError(String msg);

    void onVerifySuccess();

    void clearInput();

    void onFirstInputDone();

    void onClearSuccess();

    void onPaySuccess();

    void onChangeSuccess();
}
