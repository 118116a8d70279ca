/*
 * Presenter contract for the avatar image screen, which updates the user's avatar.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IImageTailorActivityPresenter {
    /**
     * 更新用户头像
     */
    void onUpdateImage();
}
