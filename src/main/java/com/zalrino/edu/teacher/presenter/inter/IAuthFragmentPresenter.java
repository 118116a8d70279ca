package com.zalrino.edu.teacher.presenter.inter;

/**
 * One entry point for all auth fragments, told apart by the int tag.
 */
public interface IAuthFragmentPresenter {
    /**
     * 跟新老师认证信息
     * @param tag Fragment标识
     * @param jsonData Json字符串
     */
    void onSetTeacherAuthInfo(int tag,String jsonData);
}
