package com.zalrino.edu.teacher.fragment.views;

/**
 * 个人信息编辑视图。
 */
public interface ProfileEditView extends OrderDetailListener {

    void showHint(String text);

    void showTitle(String title);

    void showSubtitle(String text);

    /**
     * This is the only method that reads from the view; the others push state into it.
     */
    String getInputText();

    void showNameText(String text);

    void showPhoneText(String text);

    void showAddressText(String text);

    void showEmailText(String text);

    void showRemarkText(String text);

    void showProgress(boolean visible);

    void finishEdit();

    void showSaveButton(boolean visible);

    void showError(String msg);
}
