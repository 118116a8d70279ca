package com.zalrino.edu.teacher.base;

import java.util.List;

/**
 * 功能：分页列表下拉刷新基类
 */
public interface IBaseRefresh<T> extends IBaseView {
    // 网络数据获取成功（刷新数据）
    void onRefreshDataSuccess(List<T> result);
    // 网络数据获为空（刷新数据）
    void onResultDataEmpty();
    // 网络数据获取失败（刷新数据）
    void onResultDataFail();
    // 关闭刷新
    void onCloseRefresh();
}
