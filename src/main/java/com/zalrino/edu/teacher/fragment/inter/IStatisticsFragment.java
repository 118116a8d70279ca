/*
 * View contract that receives income, ranking, coaching hours and order count, each already as a
 * string.
 */
package com.zalrino.edu.teacher.fragment.inter;

import com.zalrino.edu.teacher.base.IBaseView;

public interface IStatisticsFragment extends IBaseView{

    void setMoney(String totalIncome);

    void setCumulativeRanking(String orderRanking);

    void setCoachingHours(String coachHours);

    void setOrderNumber(String orderNum);
}
