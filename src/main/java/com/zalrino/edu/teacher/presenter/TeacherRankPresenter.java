/*
 * Loads the teacher's ranking figures and passes each one to the StatisticsView as text.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetTeacherRankBean;
import com.zalrino.edu.teacher.fragment.views.StatisticsView;
import com.zalrino.edu.teacher.utils.CommonUtils;

/**
 * Description 统计界面排名的控制类
 */

public class TeacherRankPresenter extends BasePresenter<StatisticsView> {

    public TeacherRankPresenter(StatisticsView view) {
        super(view);
    }

    public void loadRank() {
        RequestFactory.teacherRank().getTeacherRank(new JsonResponseCallback<GetTeacherRankBean>(this) {
            @Override
            public void onSuccess(GetTeacherRankBean response) {
                // A detached view or a null body leaves the shown figures as they were.
                if (isViewDetached() || response == null) {
                    return;
                }

                getView().showMoney(CommonUtils.formatDecimal(response.getAmount()));
                // getTimmer is divided by 60 as a double before formatting, so 90 becomes 1.5. The
                // amount uses the same formatter, while order count and rank are shown as plain
                // integers.
                getView().showCoachingHours(CommonUtils.formatDecimal(response.getTimmer() / 60.));
                getView().showOrderNumber(String.valueOf(response.getOrderCount()));
                getView().showCumulativeRanking(String.valueOf(response.getRank()));
            }
        });
    }
}
