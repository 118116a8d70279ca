/*
 * Takes no arguments, so a listener must re-read any state it shows.
 */
package com.zalrino.edu.teacher.inter;

/**订单状态改变监听，用于刷新UI界面*/
public interface OnOrderStatusChangeListener {
    void onOrderStatusChange();
}
