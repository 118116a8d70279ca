/*
 * The presenter reads the typed account and asks the screen to clear its input.
 */
package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

public interface SimpleView extends BaseView {

    String getAccount();

    void clearInput();

}
