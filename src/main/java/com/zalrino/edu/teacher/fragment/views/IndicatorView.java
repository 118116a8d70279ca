package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.base.BaseView;
import com.zalrino.edu.teacher.beans.result.GetOrderListBean;

import java.util.List;

/**
 * 首页视图。
 */
public interface IndicatorView extends BaseView {

    void showEmptyView();

    void hideRefreshing();

    void showNews(List news);

    /**
     * This is the only typed list here; the news and banner callbacks take raw Lists.
     */
    void showOrderList(List<GetOrderListBean> data);

    void showMoreNews(List data);

    void openVideo(String orderId);

    void showLoadMoreEnd();

    void showNoOrder();

    void showBanners(List data);

    /**
     * The page index is read from the view, so the view holds the paging state.
     */
    int getNewsCount();

    void finishLoadMore();

    void initIndicator();
}
