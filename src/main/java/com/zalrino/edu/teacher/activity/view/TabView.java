package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.PagedDataView;

/**
 * Paged view with titled tabs; setTabTitle addresses a tab by index.
 */
public interface TabView extends PagedDataView {

    void setTabTitle(String title, int index);

    int getMessageType();
}
