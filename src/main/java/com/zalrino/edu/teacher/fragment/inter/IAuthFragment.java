/*
 * View contract with two callbacks: one takes a GetTeacherAuthBean, the other a form state and a
 * verify-failed message.
 */
package com.zalrino.edu.teacher.fragment.inter;

import com.zalrino.edu.teacher.base.IBaseView;
import com.zalrino.edu.teacher.beans.result.GetTeacherAuthBean;

public interface IAuthFragment extends IBaseView {

    void setTeacherAuthBean(GetTeacherAuthBean teacherAuthBean);

    void setTeacherAuthInfoSuccess(int formState,String verifyFailedMsg);
}
