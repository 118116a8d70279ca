/*
 * Adds an education-list callback to the auth data and upload-result callbacks it inherits.
 */
package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.beans.result.GetEducationBean;

import java.util.List;

/**
 * 教育经历列表。
 */
public interface EducationListView extends AuthDataReceiver {

    void showEducationList(List<GetEducationBean> educations);

}
