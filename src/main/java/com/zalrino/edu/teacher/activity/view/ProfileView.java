package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

import java.util.List;

/**
 * Profile screen contract, mostly setters; only the order id and the appraisal's text, star and
 * labels can be read back.
 */
public interface ProfileView extends BaseView {
    void setAvatarUrl(String url);

    /**
     * Takes raw Lists, so the element type is up to the caller.
     */
    void setSelectedItems(List items);

    void setItems(List items);

    void setPhoneNumber(String phoneNumber);

    void setEmail(String email);

    int getAppraiseStar();

    void setPosition(int position);

    void setActionVisible(boolean enabled);

    void setAppraiseVisible(boolean visible);

    void setActionBackground(int position);

    void setUsername(String userName);
    void setNicknameText(String nickname);

    void setRegion(String region);

    void setStreet(String street);

    void setZipCode(String zipCode);

    void setCity(String city);

    void setCountry(String country);

    void setChecked(boolean checked);

    void showEmpty();

    void hideEmpty();

    void setAddress(String address);

    void setRoom(String room);

    void setActionText(String note);

    void setRememberMe(boolean rememberMe);

    String getOrderId();

    List<String> getSelectedLabels();

    String getAppraiseText();
}
