package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.base.BaseView;
import com.zalrino.edu.teacher.beans.result.GetTeacherAuthBean;

/**
 * 认证数据接收器。
 */
public interface AuthDataReceiver extends BaseView {

    void showTeacherAuth(GetTeacherAuthBean auth);

    /**
     * This is the error counterpart of showTeacherAuth, with a numeric code and a message.
     */
    void showAuthError(int code, String msg);

}
