package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * The work button; the presenter only sets whether it shows the working state.
 */
public interface SwitchView extends BaseView {
    void setWorkSelected(boolean isWorking);
}
