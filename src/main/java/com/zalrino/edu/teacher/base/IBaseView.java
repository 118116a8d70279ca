/*
 * Lists the UI callbacks a view offers to the code that drives it: toasts, snackbars with an
 * optional action button, closing the current Activity, and a loading dialog. Each message comes
 * as a string or a resource id.
 */
package com.zalrino.edu.teacher.base;

import android.view.View;

public interface IBaseView {
    /** 显示Toast */
    void onToast(String msg);
    /** 显示Toast */
    void onToast(int msgId);
    /** 显示Snackbar */
    void onShowSnackbar(String msg);
    /** 显示Snackbar */
    void onShowSnackbar(int msgId);
    /** 显示Snackbar */
    void onShowSnackbar(String msg, String actionStr, View.OnClickListener actionListener);
    /** 显示Snackbar */
    void onShowSnackbar(int msgId, int actionStrId, View.OnClickListener actionListener);
    /** 关闭当前Activity */
    void onFinishActivity();
    /** 显示加载动画 */
    void onShowLoadDig(String msg);
    /** 显示加载动画 */
    void onShowLoadDig(int msgId);
    /** 隐藏加载动画 */
    void onHideLoadDig();
}
