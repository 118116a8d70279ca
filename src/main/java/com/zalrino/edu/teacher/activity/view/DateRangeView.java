package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.PagedDataView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Paged view that also exposes start date, end date, calendar and selected grades.
 */
public interface DateRangeView extends PagedDataView {

    void setCourseGrades(List courseGrades);

    Date getStartDate();

    Date getEndDate();

    void showNotAuth();

    Calendar getCalendar();

    List<String> getSelectedGrade();

}
