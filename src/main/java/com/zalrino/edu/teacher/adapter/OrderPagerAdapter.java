/*
 * Backs the order-list ViewPager with one OrderListFragment per ActionBarBean; each page receives
 * that bean's states array under the key "order_state". The page count is the list size, so the
 * list must be non-null, and the list is held by reference, not copied.
 */
package com.zalrino.edu.teacher.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalrino.edu.teacher.activity.OrderListActivity;
import com.zalrino.edu.teacher.fragment.OrderListFragment;

import java.util.List;

/**
 * 功能：订单列表viewpager
 */
public class OrderPagerAdapter extends FragmentStatePagerAdapter{
    private List<OrderListActivity.ActionBarBean> mActionBarBeanList;

    public OrderPagerAdapter(FragmentManager fm, List<OrderListActivity.ActionBarBean> actionBarBeen) {
        super(fm);
        mActionBarBeanList = actionBarBeen;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call.
        OrderListFragment fragment =  new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putIntArray("order_state",mActionBarBeanList.get(position).states);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mActionBarBeanList.size();
    }
}
