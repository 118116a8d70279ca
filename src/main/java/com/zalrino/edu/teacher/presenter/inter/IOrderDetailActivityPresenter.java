/*
 * Presenter contract for a pending video order: load its details, and ignore or accept it.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IOrderDetailActivityPresenter {
    /**
     * 获取视频订单详情
     */
    void onGetOrderDetail();

    /**
     * 忽略订单
     */
    void onIgnoreOrder();

    /**
     * 接受订单
     */
    void onAcceptOrder();
}
