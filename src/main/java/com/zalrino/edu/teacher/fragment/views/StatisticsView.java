package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Every method takes a ready-made string, so no formatting happens in this contract.
 */
public interface StatisticsView extends BaseView {

    // money: 收入
    void showMoney(String money);

    // coaching hours: 辅导时长
    void showCoachingHours(String hours);

    // order number: 订单数
    void showOrderNumber(String number);

    // cumulative ranking: 累计排名
    void showCumulativeRanking(String ranking);

}
