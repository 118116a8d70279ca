/*
 * Presenter contract for the basic authentication fragment, which requests the education list.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IAuthBasicFragmentPresenter {
    /**
     * 获取教育信息列表
     */
    void onGetEducationList();
}
