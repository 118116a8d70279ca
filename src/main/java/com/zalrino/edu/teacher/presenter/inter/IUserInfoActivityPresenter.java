/*
 * Presenter contract for editing user info: load and save it, take a certification state, and
 * report whether data was edited.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IUserInfoActivityPresenter {
    void setCertState(int certState);

    /**
     * 获取用户信息
     */
    void onGetUserInfo();

    /**
     * 设置用户信息
     */
    void onSetUserInfo();

    /**
     * 判断是否修改了数据
     */
    boolean isEditData();
}
