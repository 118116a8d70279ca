package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * One callback per profile field shown on the My tab.
 */
public interface MyView extends BaseView {

    void showUserName(String userName);

    void showAvatar(String avatarUrl);

    void showSign(String sign);

    void showState(String state);

}
