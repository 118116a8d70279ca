/*
 * View contract that supplies an order start time and receives re-order and order lists, plus
 * empty and not-authorised states.
 */
package com.zalrino.edu.teacher.fragment.inter;

import com.zalrino.edu.teacher.base.IBaseView;

import java.util.Calendar;
import java.util.List;

public interface IScheduleFragment extends IBaseView {

    void setReOrder(List reOrder);

    Calendar getOrderStartTime();

    void setReorderEmpty();

    void setOrderList(List orderList);

    void setOrderListEmpty();

    void setNotAuth();
}
