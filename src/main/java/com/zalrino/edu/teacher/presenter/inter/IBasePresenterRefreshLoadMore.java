/*
 * Shared paging contract for list presenters: pull-to-refresh, load more, and returning a result
 * window given a start index and count.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IBasePresenterRefreshLoadMore {
    /**
     * 下拉刷新
     */
    void onRefresh();

    /**
     * 上拉加载
     */
    void onLoadMore();

    /**
     * 返回结果
     */
    void onSendResult(int startIndex,int count);
}
