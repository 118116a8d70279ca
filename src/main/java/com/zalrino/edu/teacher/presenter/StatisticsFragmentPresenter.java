/*
 * Fetches a teacher's ranking summary and writes four figures to a statistics view as text. The
 * amount and tutoring hours go through MyUtils.doubleToString, and the order count and rank go
 * through String.valueOf.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetTeacherRankBean;
import com.zalrino.edu.teacher.fragment.inter.IStatisticsFragment;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IStatisticsFragmentPresenter;
import com.zalrino.edu.teacher.utils.MyUtils;

public class StatisticsFragmentPresenter extends BasePresenter<IStatisticsFragment> implements IStatisticsFragmentPresenter {

    public StatisticsFragmentPresenter(IStatisticsFragment view) {
        super(view);
    }

    @Override
    public void onGetTeacherRank() {
        HttpFactory.getTeacherRank().GetTeacherRank(new HttpCallback<GetTeacherRankBean>(this) {
            @Override
            public void onComplete(GetTeacherRankBean result) {
                // A null result or a destroyed presenter leaves the view unchanged; this request
                // neither shows nor hides a loading dialog.
                if (!isDestroy() && result != null) {
                    getView().setMoney(MyUtils.doubleToString(result.getAmount()));
                    getView().setCoachingHours(MyUtils.doubleToString(result.getTimmer()));
                    getView().setOrderNumber(String.valueOf(result.getOrderCount()));
                    getView().setCumulativeRanking(String.valueOf(result.getRank()));
                }
            }
        });
    }

}
