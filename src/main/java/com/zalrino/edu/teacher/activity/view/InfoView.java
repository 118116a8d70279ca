package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Presenter reads title and summary text here and can dismiss the view.
 */
public interface InfoView extends BaseView {

    String getTitleText();

    String getSummary();

    void dismiss();

}
