package com.zalrino.edu.teacher.activity.view;

import android.view.SurfaceHolder;

import com.zalrino.edu.teacher.base.BaseView;
import com.zalrino.edu.teacher.beans.result.GetOrderDetailBean;
import com.videogo.openapi.bean.EZVideoQualityInfo;

import java.util.List;

/**
 * Video playback screen. Qualities arrive as EZVideoQualityInfo objects from the videogo SDK, and
 * setQualityIndex selects one by index.
 */
public interface VideoPlayView extends BaseView {

    SurfaceHolder getSurfaceHolder();

    void showTitle(String src);

    void startPlayback();

    void showOrderDetail(GetOrderDetailBean detailBean);

    void setPlaying(boolean isPlayable);

    void setFullscreen(boolean fullscreen);

    void setLoading(boolean loading);

    void setSubtitle(String subtitle);

    void setVideoTitle(String videoTitle);

    void setControlsShown(boolean shown);

    void setQualityIndex(int index);

    String getVideoUrl();

    void showQualities(List<EZVideoQualityInfo> qualities);

    void setMuted(boolean value);
}
