/*
 * Chart screen contract: it receives combined line and column chart data and reports its current
 * index.
 */
package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * 老师时间视图
 */

public interface TeacherTimeView extends BaseView {

    void showChartData(lecho.lib.hellocharts.model.ComboLineColumnChartData data);


    int getCurrentIndex();

}
