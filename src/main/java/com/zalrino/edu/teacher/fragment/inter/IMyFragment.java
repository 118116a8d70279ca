/*
 * View contract that receives the user's picture, name, state and intro text as strings.
 */
package com.zalrino.edu.teacher.fragment.inter;

import com.zalrino.edu.teacher.base.IBaseView;

public interface IMyFragment extends IBaseView{

    void setUserPic(String pic);

    void setUserName(String userName);

    void setUserState(String userState);

    void setSign(String teacherIntro);
}
