/*
 * Presenter contract for the chart fragment, which requests chart data.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IChartFragmentPresenter {
    /**
     * 获取Chart数据
     */
    void onGetChartData();
}
