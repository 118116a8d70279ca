/*
 * Presenter contract for the home fragment: fetch advertisement images, the latest news and video
 * orders.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IMainFragmentPresenter {
    /**
     * 获取广告图片
     */
    void onGetAdImgs();

    /**
     * 获取最新信息
     */
    void onGetNewList();

    /**
     * 获取视频订单
     */
    void onGetOrderList();
}
