package com.zalrino.edu.teacher.base;

import java.util.List;

/**
 * 列表页面通用View接口
 */
public interface ListDataView<T> extends BaseView {

    /**
     * 显示列表数据
     *
     * @param data 数据
     */
    void showData(List<T> data);

    /**
     * 显示加载中视图
     */
    void showLoading();

    /**
     * 隐藏加载中视图
     */
    void hideLoading();

    /**
     * 显示空视图
     */
    void showEmpty();

}
