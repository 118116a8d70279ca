/*
 * Presenter contract for a finished video order: load its details and submit an evaluation.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IFinishOrderDetailActivityPresenter {
    /**
     * 获取视频订单（历史） 详情
     */
    void onGetOrderDetail();

    /**
     * 评价订单
     */
    void onAppriseOrder();
}
