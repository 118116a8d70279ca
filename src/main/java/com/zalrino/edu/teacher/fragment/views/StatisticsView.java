package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Every method takes a ready-made string, so no formatting happens in this contract.
 */
public interface StatisticsView extends BaseView {

    // nickname: 昵称
    void showNickname(String nickname);

    // gender: 性别
    void showGender(String gender);

    // birthday: 生日
    void showBirthday(String birthday);

    // region: 地区
    void showRegion(String region);

}
