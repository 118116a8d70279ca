/*
 * Contract for a list screen that shows items and can enter, report and leave delete mode.
 */
package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.base.BaseView;

import java.util.List;

/**
 * 可编辑界面。
 */
public interface EditableFragment extends BaseView {

    void showItems(List items);

    void showDeleteMode();

    boolean isDeleteMode();

    void hideDeleteMode();
}
