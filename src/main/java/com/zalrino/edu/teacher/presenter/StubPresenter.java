/*
 * Ties a ReadyView to a presenter that adds nothing beyond the BasePresenter constructor.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.activity.view.ReadyView;
import com.zalrino.edu.teacher.base.BasePresenter;

/**
 * 占位用的Presenter
 */
public class StubPresenter extends BasePresenter<ReadyView> {
    public StubPresenter(ReadyView view) {
        super(view);
    }
}
