package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Single toggle; the presenter only sets its checked state.
 */
public interface SwitchView extends BaseView {
    void setChecked(boolean isChecked);
}
