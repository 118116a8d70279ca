/*
 * Presenter contract for the cash screen, which requests the user's balance.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface ICashActivityPresenter {
    /**
     * 获取用户余额
     */
    void onGetUserAmount();
}
