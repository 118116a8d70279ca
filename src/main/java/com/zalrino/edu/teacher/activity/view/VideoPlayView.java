/*
 * The presenter gets the surface holder from here, toggles the play, record, talk and mute
 * controls, rotates the surface and reports the chosen quality. It also shows order details,
 * reports an aborted order, and warns with the student's name when the device is offline.
 */
package com.zalrino.edu.teacher.activity.view;

import android.view.SurfaceHolder;

import com.zalrino.edu.teacher.base.BaseView;
import com.zalrino.edu.teacher.beans.result.GetOrderDetailBean;
import com.videogo.openapi.bean.EZVideoQualityInfo;

import java.util.List;

/**
 * Video playback screen. Qualities arrive as EZVideoQualityInfo objects from the videogo SDK, and
 * initVideoLevelPopupWindow builds the quality picker from them.
 */
public interface VideoPlayView extends BaseView {

    SurfaceHolder getSurfaceHolder();

    void showTitle(String title);

    void abortOrderSuccess();

    void showOrderDetail(GetOrderDetailBean detailBean);

    void setProgressBar(boolean visible);

    void setPlaySelector(boolean selected);

    void setVideotapeSelector(boolean selected);

    void setVideoLevel(String qualityName);

    void showDeviceOfflineDialog(String studentName);

    void setTalkSelector(boolean selected);

    void setSurfaceViewRotate(int degrees);

    String getOrderId();

    void initVideoLevelPopupWindow(List<EZVideoQualityInfo> qualities);

    void setMuted(boolean value);
}
