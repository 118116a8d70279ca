/*
 * Ties the order list activity view to BasePresenter and adds no requests; the constructor only
 * passes the view to the base class.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.activity.inter.IOrderListActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.presenter.inter.IOrderListActivityPresenter;

public class OrderListActivityPresenter extends BasePresenter<IOrderListActivity> implements IOrderListActivityPresenter {
    public OrderListActivityPresenter(IOrderListActivity view) {
        super(view);
    }
}
