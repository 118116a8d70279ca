/*
 * Ties a safety activity view to the shared BasePresenter lifecycle and adds no behaviour of its
 * own.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.activity.inter.ISafetyActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.presenter.inter.ISafetyActivityPresenter;

public class SafetyActivityPresenter extends BasePresenter<ISafetyActivity> implements ISafetyActivityPresenter {

    public SafetyActivityPresenter(ISafetyActivity view) {
        super(view);
    }

}
