package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Setters only: the presenter pushes the limit, the Alipay account and a withdrawal under review,
 * and nothing is read back.
 */
public interface ProfileSettingsView extends BaseView {
    void setAmountLimit(String text);
    void setCashTimeVisible(boolean visible);
    void setConfirmVisible(boolean visible);
    void setAllOutEnabled(boolean enabled);
    void setAmountFocusable(boolean focusable);

    void setAmount(double amount);

    void setAlipayId(String alipayId);
    void setCashTime(String cashTime);
    void setAllOutText(String text);

    void setAlipayNickname(String nickname);
}
