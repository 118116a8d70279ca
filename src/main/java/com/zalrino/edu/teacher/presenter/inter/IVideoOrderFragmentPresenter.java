package com.zalrino.edu.teacher.presenter.inter;

/**
 * Both calls take no order argument; the order is not passed through here.
 */
public interface IVideoOrderFragmentPresenter {
    /**
     * 完善订单
     */
    void onCompleteOrder();

    /**
     * 获取订单详情
     */
    void onGetOrderDetail();
}
