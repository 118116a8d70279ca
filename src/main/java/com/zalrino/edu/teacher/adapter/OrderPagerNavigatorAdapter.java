/*
 * Builds the tab row above the order-list pager from a list of ActionBarBeans. Each tab shows the
 * bean's name at 15sp and switches from the title color to the theme color when selected, and a
 * 3dp theme-colored line marks the current tab. Clicks are passed with the tab index to a listener
 * that can be given at construction or replaced later through setOnClickNavigatorListener.
 */
package com.zalrino.edu.teacher.adapter;

import android.content.Context;
import android.view.View;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.OrderListActivity;
import com.zalrino.edu.teacher.inter.OnClickNavigatorListener;
import com.zalrino.edu.teacher.utils.MyUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 功能：订单列表导航栏
 */
public class OrderPagerNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Same bean type the order pager adapter takes; when both get the same list, tab i and page i
     * describe the same bean.
     */
    private List<OrderListActivity.ActionBarBean> mActionBarBeanList;
    private OnClickNavigatorListener mOnClickNavigatorListener;

    public OrderPagerNavigatorAdapter(List<OrderListActivity.ActionBarBean> actionBarBeanList, OnClickNavigatorListener onClickNavigatorListener) {
        mActionBarBeanList = actionBarBeanList;
        mOnClickNavigatorListener = onClickNavigatorListener;
    }

    public void setOnClickNavigatorListener(OnClickNavigatorListener onClickNavigatorListener) {
        // Tabs already built use the new listener too, because their click handlers read this
        // field at click time rather than keeping a copy.
        mOnClickNavigatorListener = onClickNavigatorListener;
    }

    @Override
    public int getCount() {
        return mActionBarBeanList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText(mActionBarBeanList.get(index).name);
        simplePagerTitleView.setNormalColor(MyUtils.getColor(R.color.cl_title));
        simplePagerTitleView.setSelectedColor(MyUtils.getColor(R.color.cl_theme));
        simplePagerTitleView.setTextSize(15f);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes clicks do nothing.
                if (mOnClickNavigatorListener != null) {
                    mOnClickNavigatorListener.onClickNavigator(v, index);
                }
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // The line stays 30dp wide and sits at the bottom with zero Y offset.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setYOffset(UIUtil.dip2px(context, 0));
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
        linePagerIndicator.setColors(MyUtils.getColor(R.color.cl_theme));
        return linePagerIndicator;
    }
}
