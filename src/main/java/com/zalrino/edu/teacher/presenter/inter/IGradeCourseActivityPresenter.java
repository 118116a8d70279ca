/*
 * Presenter contract for course and grade choice: fetch the available list and save the user's
 * selection.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IGradeCourseActivityPresenter {
    /**
     * 获取课程年级列表
     */
    void onGetCourseGrades();

    /**
     * 设置用户课程和年级
     */
    void onUpdateGradCourse();
}
