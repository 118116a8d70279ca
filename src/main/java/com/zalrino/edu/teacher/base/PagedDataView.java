/*
 * Adds refresh and load-more triggers, a page count, load-more failure display and appending of
 * later pages to the list view contract.
 */
package com.zalrino.edu.teacher.base;

import java.util.List;

/**
 * 带分页功能的列表页面通用View接口
 */
public interface PagedDataView<T> extends ListDataView<T> {

    void onRefresh();

    void onLoadMore();

    /**
     * 获取页数
     */
    int getPageCount();

    /**
     * 加载更多错误
     */
    void showLoadMoreError();

    /**
     * 追加数据到尾部
     */
    void appendData(List<T> data);
}
