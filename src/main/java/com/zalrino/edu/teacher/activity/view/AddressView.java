package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Profile form contract: getters read the user's entries and setters fill the fields in.
 */
public interface AddressView extends BaseView {
    void setSex(String sex);

    String getNickname();

    void setNickname(String nickname);

    String getUserHeadPic();

    String getSign();

    void setSign(String sign);

    String getDesc();

    void setUserHeadPic(String url);

    void setTeachAge(String teachAge);

    void setUserDesc(String desc);

    void setAuthState(String state);

    void saveUserInfoSuccess();
}
