/*
 * Presenter contract for the schedule fragment: fetch video orders and orders still awaiting
 * handling.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IScheduleFragmentPresenter {
    /**
     * 获取视频订单
     */
    void onGetOrderList();

    /**
     * 获取待处理订单
     */
    void onGetReOrder();
}
