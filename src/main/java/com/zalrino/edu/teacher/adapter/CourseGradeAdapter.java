/*
 * Binds each course/grade bean to a single label, which shows either its grade name or its course
 * name.
 */
package com.zalrino.edu.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.result.GetCourseGradesBean;
import com.zalrino.edu.teacher.utils.CommonUtils;

public class CourseGradeAdapter extends BaseQuickAdapter<GetCourseGradesBean, BaseViewHolder> {
    /**
     * When true, the label shows the grade name, otherwise the course name. A null name shows as
     * empty text.
     */
    private boolean gradeMode;

    protected CourseGradeAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCourseGradesBean item) {
        convertCourse(helper, item);
    }

    protected void convertCourse(BaseViewHolder helper, GetCourseGradesBean item) {
        helper.setText(R.id.tv_label, gradeMode ? CommonUtils.emptyIfNull(item.getGradName()) : CommonUtils.emptyIfNull(item
                .getCourseName()));
    }
}
