/*
 * Presenter contract for the password screen, which changes the user's password.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface ISetPasswordActivityPresenter {
    /**
     * 修改密码
     */
    void onSetPassword();
}
