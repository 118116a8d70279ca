/*
 * Shows courses grouped under grade headers and marks which ones are selected. setSections
 * flattens one list of courses per grade into header and course rows and replaces the adapter
 * data. While binding, a course row's label is marked selected if its sid appears either in the
 * course list given to the constructor or in the ids set through setSelectedIds.
 */
package com.zalrino.edu.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.result.GetCourseGradesBean;

import java.util.ArrayList;
import java.util.List;

public class GradeCourseAdapter extends BaseSectionQuickAdapter<GradeCourseAdapter.GradeSection, BaseViewHolder> {
    private List<GetCourseGradesBean> courses;
    private List<String> selectedIds;

    public GradeCourseAdapter(List<GradeSection> data, List<GetCourseGradesBean> courses) {
        super(R.layout.item_course_grade, R.layout.item_course_grade_head, data);
        this.courses = courses;
        openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        isFirstOnly(false);
    }

    /**
     * Only stores the list, and rows pick it up the next time they bind, so the caller must
     * refresh the list for the change to show.
     */
    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    /**
     * Each non-empty group yields a header named after its first course's grade, followed by one
     * row per course, and null or empty groups are skipped. For example, groups [A1, A2], [] and
     * [B1] give five rows: header, A1, A2, header, B1.
     */
    public void setSections(List<List<GetCourseGradesBean>> courseGrades) {
        List<GradeSection> sections = new ArrayList<>();
        for (List<GetCourseGradesBean> grades : courseGrades) {
            if (grades != null && grades.size() > 0) {
                GetCourseGradesBean grade = grades.get(0);
                sections.add(new GradeSection(true, grade.getGradName()));
                for (GetCourseGradesBean course : grades) {
                    sections.add(new GradeSection(course));
                }
            }
        }
        setNewData(sections);
    }

    /**
     * Checks the constructor's course list first, then the selected ids. Entries in both lists,
     * and each course's sid, must be non-null because equals is called on them.
     */
    public boolean isSelected(String sid) {
        if (courses != null) {
            for (GetCourseGradesBean subject : courses) {
                if (subject.getSid().equals(sid)) {
                    return true;
                }
            }
        }
        if (selectedIds != null) {
            for (String id : selectedIds) {
                if (id.equals(sid)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeSection item) {
        bindCourse(helper, item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GradeSection item) {
        bindHeader(helper, item);
    }

    protected void bindHeader(BaseViewHolder helper, GradeSection item) {
        helper.setText(R.id.tv_grade, item.header);
    }

    protected void bindCourse(BaseViewHolder helper, GradeSection item) {
        helper.setText(R.id.tv_label, item.t.getCourseName());
        helper.getView(R.id.tv_label).setSelected(isSelected(item.t.getSid()));
    }

    public static class GradeSection extends SectionEntity<GetCourseGradesBean> {

        public GradeSection(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public GradeSection(GetCourseGradesBean bean) {
            super(bean);
        }
    }
}
