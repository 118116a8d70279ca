/*
 * Presenter contract for the personal fragment, which requests the user's information.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IMyFragmentPresenter {
    /**
     * 获取用户信息
     */
    void onGetUserInfo();
}
