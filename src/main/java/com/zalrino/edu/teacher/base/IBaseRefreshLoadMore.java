package com.zalrino.edu.teacher.base;

import java.util.List;

/**
 * 功能：分页列表下拉刷新、上拉加载更多
 */
public interface IBaseRefreshLoadMore<T> extends IBaseRefresh<T>{
    // 网络数据获取成功（加载更多）
    void onLoadMoreDataSuccess(List<T> result);
    // 网络数据获为空（加载更多）
    void onLoadMoreDataEmpty();
    // 网络数据获取失败（加载更多）
    void onLoadMoreDataFail();
    // 关闭加载更多
    void onCloseLoadMore();
    // 获取当前recyclerview的ItemCount
    int onGetCurrItemCount();
}
