/*
 * Adds to the auth view contract a callback that receives a list of education entries.
 */
package com.zalrino.edu.teacher.fragment.inter;

import com.zalrino.edu.teacher.beans.result.GetEducationBean;

import java.util.List;

public interface IAuthBasicFragment extends IAuthFragment {

    void setEducationList(List<GetEducationBean> data);
}
