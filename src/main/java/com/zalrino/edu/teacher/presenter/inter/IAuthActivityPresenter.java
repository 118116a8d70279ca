/*
 * Presenter contract for teacher authentication: load existing authentication info and submit the
 * application.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IAuthActivityPresenter {
    /**
     * 获取老师认证信息
     */
    void onGetTeacherAuthInfo();

    /**
     * 提交认证申请
     */
    void onSubmitAuth();
}
