package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.base.BaseView;
import com.zalrino.edu.teacher.beans.result.GetTeacherAuthBean;

/**
 * 认证数据接收器。
 */
public interface AuthDataReceiver extends BaseView {

    void showTeacherAuth(GetTeacherAuthBean auth);

    /**
     * Called after one field was uploaded: type is the upload field number, value what was sent.
     */
    void onUploadSuccess(int type, String value);

}
