/*
 * Presenter contract for the main screen: read and set the teacher's order-taking work state,
 * fetch a YSY access code, and return the current state as an int.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IMainActivityPresenter {
    /**
     * 获取老师接单工作状态
     */
    void onGetWorkState();

    /**
     * 设置老师接单工作状态
     */
    void onSetWorkState(int work);

    /**
     * 获取YSY AccessCode
     */
    void onGetYSYAccessCode();

    /**
     * 获取老师接单状态
     */
    int onGetState();
}
