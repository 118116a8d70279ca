/*
 * Adds fetching of course and grade lists to the shared refresh and load-more paging contract.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IMakeOrderActivityPresenter extends IBasePresenterRefreshLoadMore{
    /**
     * 获取课程年级列表
     */
    void onGetCourseGrades();
}
