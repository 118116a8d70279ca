package com.zalrino.edu.teacher.listener;

/**
 * Description 状态改变监听类
 */

public interface OnStateChangeListener {
    void onCapture();
    void onCameraRotate(int angle);
    /**
     * Receives the new laser state; onVideotape receives whether recording should run.
     */
    void onCameraAline(boolean on);
    void onVideotape(boolean isRecord);
}
