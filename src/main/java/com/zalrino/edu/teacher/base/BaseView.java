/*
 * Feedback callbacks a presenter can call: loading dialog, Snackbar, Toast and closing the screen,
 * implemented by BaseActivity and BaseFragment.
 */
package com.zalrino.edu.teacher.base;

import android.support.annotation.StringRes;

/**
 * 作为所有View的基类，定义一些通用的方法
 */
public interface BaseView {

    void onShowLoadDig(@StringRes int msgId);

    void onHideLoadDig();

    void onShowSnackbar(String msg);

    void onShowSnackbar(@StringRes int msgId);

    void onToast(@StringRes int msgId);

    void onFinishActivity();
}
