/*
 * Receives one raw List to show, with no element type given.
 */
package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

import java.util.List;

public interface ListDataView extends BaseView {

    void showList(List data);

}
