/*
 * Refresh/load-more view contract that also supplies an array of order states.
 */
package com.zalrino.edu.teacher.fragment.inter;

import com.zalrino.edu.teacher.base.IBaseRefreshLoadMore;

public interface IOrderListFragment extends IBaseRefreshLoadMore{

    int[] getOrderState();
}
