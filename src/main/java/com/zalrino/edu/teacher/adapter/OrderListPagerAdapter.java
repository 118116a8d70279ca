/*
 * Creates one order-list page per tab and hands each page its tab's status codes under
 * "order_state". The tab list is kept by reference, not copied, so the page count follows that
 * list.
 */
package com.zalrino.edu.teacher.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalrino.edu.teacher.activity.OrderListActivity;
import com.zalrino.edu.teacher.fragment.OrderListFragment;

import java.util.List;

public class OrderListPagerAdapter extends FragmentStatePagerAdapter {
    private List<OrderListActivity.TabInfo> orderTypes;

    public OrderListPagerAdapter(FragmentManager fm, List<OrderListActivity.TabInfo> types) {
        super(fm);
        orderTypes = types;
    }

    @Override
    public Fragment getItem(int position) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        // Position indexes the tab list directly, so page order always matches tab order.
        args.putIntArray("order_state", orderTypes.get(position).statuses);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return orderTypes.size();
    }

}
