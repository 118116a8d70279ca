/*
 * Ties a LoadingView to a presenter that adds nothing beyond the BasePresenter constructor.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.activity.view.LoadingView;
import com.zalrino.edu.teacher.base.BasePresenter;

/**
 * 占位用的Presenter
 */
public class BlankPresenter extends BasePresenter<LoadingView> {
    public BlankPresenter(LoadingView view) {
        super(view);
    }
}
