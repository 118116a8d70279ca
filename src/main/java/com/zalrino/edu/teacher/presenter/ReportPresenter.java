/*
 * Holds a ReportView through BasePresenter and adds nothing beyond the constructor.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.fragment.views.ReportView;

/**
 * Description 报告界面的控制类
 */

public class ReportPresenter extends BasePresenter<ReportView> {

    public ReportPresenter(ReportView view) {
        super(view);
    }
}
