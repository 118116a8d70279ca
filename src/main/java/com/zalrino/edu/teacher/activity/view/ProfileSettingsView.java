package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Setters only: the presenter pushes profile and notification settings, and nothing is read back.
 */
public interface ProfileSettingsView extends BaseView {
    void setNickname(String text);
    void setPushEnabled(boolean checked);
    void setAutoSync(boolean checked);
    void setSmsEnabled(boolean checked);
    void setEmailEnabled(boolean checked);

    void setScore(double score);

    void setAvatar(String url);
    void setSignature(String signature);
    void setAddress(String url);

    void setPhone(String phone);
}
