package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;
import com.zalrino.edu.teacher.beans.result.GetTeacherAuthBean;

/**
 * Presenter pushes teacher authorization info here or calls submitAuthSuccess.
 */
public interface TeacherAuthView extends BaseView {

    void showTeacherAuth(GetTeacherAuthBean info);

    void submitAuthSuccess();
}
