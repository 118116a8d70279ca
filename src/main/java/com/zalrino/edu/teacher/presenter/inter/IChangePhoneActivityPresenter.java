/*
 * Presenter contract for changing the phone number: request an SMS code, check it, and update the
 * user's phone number.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IChangePhoneActivityPresenter {
    /**
     * 获取手机验证码
     */
    void onGetPhoneCode();

    /**
     * 校验验证码
     */
    void onCheckSMSCode();

    /**
     * 修改用户手机号
     */
    void onSetUserPhone();
}
