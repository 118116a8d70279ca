package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * The account settings screen: the bound Alipay nickname and the bind or unbind label.
 */
public interface MessageView extends BaseView {
    void setAlipayNickname(String nickname);
    void setBindAlipayText(String text);
}
