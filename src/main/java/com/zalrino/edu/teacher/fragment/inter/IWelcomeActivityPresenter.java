/*
 * Presenter contract with two entry points, one starting timing and one starting login.
 */
package com.zalrino.edu.teacher.fragment.inter;

public interface IWelcomeActivityPresenter {

    void onStartTiming();

    void onLogin();
}
