package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Single text field with error, header, keyboard, focus and loading control.
 */
public interface EditView extends BaseView {

    void setError(String errorCode);

    void setHeader(String headerText);

    String getText();

    void setText(String text);

    void clearText();

    void hideKeyboard();

    void showKeyboard();

    void showLoading();

    void hideLoading();

    void requestFocus();
}
