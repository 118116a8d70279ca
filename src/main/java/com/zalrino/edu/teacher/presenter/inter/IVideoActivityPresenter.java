/*
 * Presenter contract for the live video screen; it extends the video operation click listener and
 * adds order loading and handling, play, sound, talk, video level and surface-destroyed callbacks,
 * device info, and notifying the student side.
 */
package com.zalrino.edu.teacher.presenter.inter;

import com.zalrino.edu.teacher.inter.OnClickVideoOperateListener;

public interface IVideoActivityPresenter extends OnClickVideoOperateListener{
    /**
     * 获取视频订单详情
     */
    void onGetOrderDetail();

    /**
     * 处理视频订单
     */
    void onDealOrder();


    void onPlay(boolean isPlay);

    void onSound(boolean isSound);

    void onTalk(boolean isTalk);

    void onVideoLevel(int videoLevel);

    void onSurfaceDestroyed();

    /**
     * 获取设备信息
     */
    void onGetDeviceInfo();

    /**
     * 通知学生端---老师可以进行连接操作
     */
    void onNotifyParent();
}
