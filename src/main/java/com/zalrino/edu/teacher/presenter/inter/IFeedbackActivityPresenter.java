/*
 * Presenter contract for the feedback screen, which sends the user's feedback.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IFeedbackActivityPresenter {
    /**
     * 反馈信息
     */
    void onFeedback();
}
