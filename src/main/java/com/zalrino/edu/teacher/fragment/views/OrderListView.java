package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.base.PagedDataView;

public interface OrderListView extends PagedDataView {

    /**
     * Adds a week-day query on top of the paged data contract.
     */
    int[] getWeekDays();

}
