package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.base.PagedDataView;

public interface OrderListView extends PagedDataView {

    /**
     * Adds an order-state query on top of the paged data contract.
     */
    int[] getOrderStates();

}
