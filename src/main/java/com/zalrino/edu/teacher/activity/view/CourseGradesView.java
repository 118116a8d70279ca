/*
 * Grades arrive as nested lists, the choice is read back as a flat list, and a callback confirms
 * the update.
 */
package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;
import com.zalrino.edu.teacher.beans.result.GetCourseGradesBean;

import java.util.List;

public interface CourseGradesView extends BaseView {
    void showGrades(List<List<GetCourseGradesBean>> grades);
    List<GetCourseGradesBean> getGrades();
    void updateGradeCourseSuccess();
}
