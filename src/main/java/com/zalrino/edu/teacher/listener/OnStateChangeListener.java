package com.zalrino.edu.teacher.listener;

/**
 * Description 状态改变监听类
 */

public interface OnStateChangeListener {
    void onReset();
    void onPageSelected(int position);
    /**
     * Receives the new toggle state; onEnable receives the new enabled flag.
     */
    void onToggle(boolean on);
    void onEnable(boolean enable);
}
