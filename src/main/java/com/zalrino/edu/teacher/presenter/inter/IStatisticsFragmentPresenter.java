/*
 * Presenter contract for the statistics fragment, which requests the teacher's ranking.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IStatisticsFragmentPresenter {
    /**
     * 获取老师排名信息
     */
    void onGetTeacherRank();
}
