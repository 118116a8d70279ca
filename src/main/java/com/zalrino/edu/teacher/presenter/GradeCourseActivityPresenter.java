/*
 * Manages which grade-course pairs a teacher has chosen. onGetCourseGrades fetches the full grid,
 * a list of lists, and hands it to the view, and onUpdateGradCourse sends the sid of each item the
 * view reports as selected. The public helpers work on a selection list the caller owns:
 * setSelectGradeCourse seeds it from the teacher's existing authorisation, isSelectGradeCourse
 * tests membership and removeAndAdd toggles one item. Items are matched by sid throughout, not by
 * object identity.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.inter.IGradeCourseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetCourseGradesBean;
import com.zalrino.edu.teacher.beans.result.GetTeacherAuthBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IGradeCourseActivityPresenter;

import java.util.ArrayList;
import java.util.List;

public class GradeCourseActivityPresenter extends BasePresenter<IGradeCourseActivity> implements IGradeCourseActivityPresenter {

    public GradeCourseActivityPresenter(IGradeCourseActivity view) {
        super(view);
    }

    @Override
    public void onUpdateGradCourse() {
        if (!isDestroy()) {
            getView().onShowLoadDig(R.string.loading);
            List<GetCourseGradesBean> beanList = getView().getSelectGradeCourse();
            List<String> stringList = new ArrayList<>();
            // Only the sids are sent; names and grades stay on the client. An empty selection
            // sends an empty list.
            for (GetCourseGradesBean bean : beanList) {
                stringList.add(bean.getSid());
            }
            HttpFactory.updateGradCourse().UpdateGradCourse(stringList, new HttpCallback<Boolean>(this) {
                @Override
                public void onComplete(Boolean result) {
                    if (!isDestroy()) {
                        // The view is told only on success; a false reply just closes the dialog.
                        if (result) {
                            getView().updateGradeCourseSuccess();
                        }
                    }
                }

                @Override
                public void onLast() {
                    if (!isDestroy()) {
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

    @Override
    public void onGetCourseGrades() {
        if (!isDestroy()) {
            getView().onShowLoadDig(R.string.loading);
            HttpFactory.getCourseGrades().GetCourseGrades(new HttpCallback<List<List<GetCourseGradesBean>>>(this) {
                @Override
                public void onComplete(List<List<GetCourseGradesBean>> result) {
                    if (!isDestroy()) {
                        // A null or empty grid leaves the view's current content unchanged.
                        if (result != null && result.size() > 0) {
                            getView().setGradeCourse(result);
                        }
                    }
                }

                @Override
                public void onLast() {
                    if (!isDestroy()) {
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

    public void setSelectGradeCourse(List<GetCourseGradesBean> gradesBeans, GetTeacherAuthBean teacherAuthBean) {
        if (gradesBeans == null) {
            gradesBeans = new ArrayList<>();
        }
        // Each authorised grade-course becomes a new GetCourseGradesBean carrying sid, course name
        // and grade name, appended to the caller's list. Existing entries are kept, so calling
        // this twice adds each pair twice.
        if (teacherAuthBean!=null&&teacherAuthBean.getGradCourses()!=null){
            for (GetTeacherAuthBean.GradCoursesBean bean:teacherAuthBean.getGradCourses()) {
                GetCourseGradesBean item = new GetCourseGradesBean();
                item.setSid(bean.getSid());
                item.setCourseName(bean.getCourseName());
                item.setGradName(bean.getGradName());
                gradesBeans.add(item);
            }
        }
    }

    public boolean isSelectGradeCourse(List<GetCourseGradesBean> selectGradeCourse, String sid) {
        if (selectGradeCourse != null) {
            for (GetCourseGradesBean bean : selectGradeCourse) {
                // The first entry whose sid equals the argument returns true; a null list or no
                // match gives false.
                if (bean.getSid().equals(sid)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void removeAndAdd(boolean isSelect, List<GetCourseGradesBean> selectGradeCourses, GetCourseGradesBean bean) {
        // isSelect is the item's current state: true removes the first entry with the same sid,
        // false appends the bean. For example, with A and B selected and isSelect true for B, the
        // list becomes just A.
        if (isSelect){
            if (selectGradeCourses != null) {
                for (GetCourseGradesBean item:selectGradeCourses) {
                    if (item.getSid().equals(bean.getSid())){
                        selectGradeCourses.remove(item);
                        // Stopping right after remove keeps the for-each iterator from advancing
                        // over the changed list, which would throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
            }
        }else{
            if (selectGradeCourses == null) {
                selectGradeCourses = new ArrayList<>();

            }
            selectGradeCourses.add(bean);
        }
    }
}
