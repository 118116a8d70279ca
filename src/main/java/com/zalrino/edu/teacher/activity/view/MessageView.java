package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Contract for a screen showing a plain message or an error text.
 */
public interface MessageView extends BaseView {
    void showMessage(String content);
    void showError(String content);
}
