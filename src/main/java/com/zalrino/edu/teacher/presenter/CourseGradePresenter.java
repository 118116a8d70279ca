/*
 * Loads the grade and course options, saves the teacher's chosen set, and offers list helpers that
 * build and edit that selection. loadCourseGrades and saveCourses each show a loading dialog and
 * hide it in onFinish. The view receives grades as a list of lists, and saving sends only the sid
 * of each selected bean. copyAuthCourses seeds a selection from the teacher's auth record, hasSid
 * checks membership by sid, and toggleCourse adds or removes a bean according to its current
 * selected state.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.CourseGradesView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetCourseGradesBean;
import com.zalrino.edu.teacher.beans.result.GetTeacherAuthBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Des: 课程年级信息的逻辑处理
 */
public class CourseGradePresenter extends BasePresenter<CourseGradesView> {

    public CourseGradePresenter(CourseGradesView view) {
        super(view);
    }

    public void saveCourses(){
        if(!isViewDetached()){
            getView().onShowLoadDig(R.string.loading);
            // The view must return a non-null list here, because the loop dereferences it after
            // the dialog is already shown.
            List<GetCourseGradesBean> dataList = getView().getGrades();
            List<String> courseGrads = new ArrayList<>();
            // Only sids reach the server; for example, selected beans with sids "a" and "b" send
            // ["a", "b"].
            for(GetCourseGradesBean dataBean : dataList){
                courseGrads.add(dataBean.getSid());
            }
            RequestFactory.updateGradCourse().updateGradCourse(courseGrads, new JsonResponseCallback<Boolean>(this) {
                @Override
                public void onSuccess(Boolean data) {
                    // Success is reported only when the server answers true; a false answer just
                    // closes the dialog.
                    if(!isViewDetached() && data){
                        getView().updateGradeCourseSuccess();
                    }
                }

                @Override
                public void onFinish() {
                    if(!isViewDetached()){
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

    public void loadCourseGrades(){
        if(!isViewDetached()){
            getView().onShowLoadDig(R.string.loading);
            RequestFactory.courseGrades().getCourseGrades(new JsonResponseCallback<List<List<GetCourseGradesBean>>>(this) {
                @Override
                public void onSuccess(List<List<GetCourseGradesBean>> data) {
                    // A null or empty result shows nothing, so whatever grades the view already
                    // displays stay on screen.
                    if(!isViewDetached() && data!=null && data.size()>0){
                        getView().showGrades(data);
                    }
                }

                @Override
                public void onFinish() {
                    if(!isViewDetached()){
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

    /**
     * Each grad course's sid, course name and grade name are copied into a new bean appended to
     * targetList, so the caller's list grows in place; a null source or a null grad-course list
     * adds nothing.
     */
    public void copyAuthCourses(List<GetCourseGradesBean> targetList, GetTeacherAuthBean source){
        if(targetList == null){
            targetList = new ArrayList<>();
        }
        if(source!=null){
            if(source.getGradCourses()!=null){
                GetCourseGradesBean dataBean;
                for(GetTeacherAuthBean.GradCoursesBean gradCoursesBean : source.getGradCourses()){
                    dataBean = new GetCourseGradesBean();
                    dataBean.setSid(gradCoursesBean.getSid());
                    dataBean.setCourseName(gradCoursesBean.getCourseName());
                    dataBean.setGradName(gradCoursesBean.getGradName());
                    targetList.add(dataBean);
                }
            }
        }
    }

    /**
     * Linear scan comparing sids with equals on each bean's own sid, so every bean in the list
     * needs a non-null sid; a null list yields false.
     */
    public boolean hasSid(List<GetCourseGradesBean> list, String sid){
        if(list!=null){
            for(GetCourseGradesBean dataBean : list){
                if(dataBean.getSid().equals(sid)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * selected is the state before the toggle: false appends dataBean, and true removes the first
     * bean with the same sid, so matching is by sid rather than object identity.
     */
    public void toggleCourse(boolean selected, List<GetCourseGradesBean> selectedGrades,
                             GetCourseGradesBean dataBean){
        if(!selected){
            if(selectedGrades == null){
                selectedGrades = new ArrayList<>();
            }
            selectedGrades.add(dataBean);
        }else if(selectedGrades!=null){
            for(GetCourseGradesBean gradesBean: selectedGrades){
                if(gradesBean.getSid().equals(dataBean.getSid())){
                    selectedGrades.remove(gradesBean);
                    // The break is needed because continuing the for-each after remove would throw
                    // ConcurrentModificationException on the next iteration.
                    break;
                }
            }
        }
    }
}
