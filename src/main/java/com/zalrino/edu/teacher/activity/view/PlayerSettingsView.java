package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Mostly setters; getTitleText, getSubtitle and isReady let the presenter read player state back.
 */
public interface PlayerSettingsView extends BaseView {

    void setUrl(String url);

    void setSpeed(float speed);

    void setFullscreen(boolean fullscreen);

    void setMuted(boolean muted);

    void setVolume(float volume);

    void setLooping(boolean loop);

    void setTitle(String title);

    String getTitleText();

    void setSubtitle(String subtitle);

    String getSubtitle();

    boolean isReady();

    void setAutoPlay(boolean autoPlay);

    void setControlsVisible(boolean visible);

    void setProgressVisible(boolean visible);

}
