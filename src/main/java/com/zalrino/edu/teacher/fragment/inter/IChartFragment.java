/*
 * View contract that reports a chart type and receives combined line-and-column chart data.
 */
package com.zalrino.edu.teacher.fragment.inter;

import com.zalrino.edu.teacher.base.IBaseView;

import lecho.lib.hellocharts.model.ComboLineColumnChartData;

public interface IChartFragment extends IBaseView{

    int getChartType();

    void setComboLineColumnChartData(ComboLineColumnChartData comboLineColumnChartData);
}
