package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.base.BaseView;
import com.zalrino.edu.teacher.beans.result.GetOrderListBean;

import java.util.List;

/**
 * 指示器视图。
 */
public interface IndicatorView extends BaseView {

    void showLoading();

    void hideLoading();

    void showOrders(List orders);

    /**
     * This is the only typed order list here; the other order callbacks take raw Lists.
     */
    void showUnpaidOrders(List<GetOrderListBean> data);

    void appendOrders(List data);

    void showOrderFailed(String msg);

    void showNoMore();

    void showEmptyOrders();

    void showOrderList(List data);

    /**
     * The page index is read from the view, so the view holds the paging state.
     */
    int getPageIndex();

    void stopLoadMore();

    void startLoadMore();
}
