/*
 * Presenter contract for login: request an SMS code, log in by password or by phone, plus a
 * general onLogin entry.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface ILoginActivityPresenter {
    /**
     * 获取手机验证码
     */
    void onGetCode();

    /**
     * 密码登录
     */
    void onPasswordLogin();

    /**
     * 手机登录
     */
    void onPhoneLogin();

    /**
     * 登录
     */
    void onLogin();
}
