/*
 * View contract receiving news, order and ad lists, opening video by order id, and clearing data
 * or ending refresh and load-more.
 */
package com.zalrino.edu.teacher.fragment.inter;

import com.zalrino.edu.teacher.base.IBaseView;

import java.util.List;

public interface IMainFragment extends IBaseView{

    void setNews(List news);

    void setOrders(List orderList);

    void setAdImgs(List advertisementList);

    void onToVideoActivity(String orderID);

    void cleanData();

    void closeLoadMore();

    void closeRefresh();
}
