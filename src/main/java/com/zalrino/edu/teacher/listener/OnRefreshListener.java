/*
 * Declares one no-argument callback, onRefresh, for implementers to receive.
 */
package com.zalrino.edu.teacher.listener;

/**
 * Description 刷新监听类
 */

public interface OnRefreshListener {
    void onRefresh();
}
