/*
 * Supplies a MagicIndicator common navigator with one fixed-size title per TabInfo entry and a
 * theme-coloured line indicator. Title colours come from the title and theme colour resources.
 * Tapping a title only reports the tapped index to the listener, and the adapter itself never
 * changes pages. Count and titles are read from the held list each time the navigator asks.
 */
package com.zalrino.edu.teacher.adapter;

import android.content.Context;
import android.view.View;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.OrderListActivity;
import com.zalrino.edu.teacher.listener.OnItemClickListener2;
import com.zalrino.edu.teacher.utils.CommonUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OrderTabNavigatorAdapter extends CommonNavigatorAdapter {
    private List<OrderListActivity.TabInfo> orderTypes;

    /**
     * May be null, in which case tapping a title does nothing.
     */
    private OnItemClickListener2 listener;

    public OrderTabNavigatorAdapter(List<OrderListActivity.TabInfo> list,OnItemClickListener2 listener) {
        orderTypes = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return orderTypes.size();
    }

    /**
     * A new title view is built per call. The final position is captured by the click handler, so
     * each title reports the index it was built for.
     */
    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(orderTypes.get(position).title);
        titleView.setNormalColor(CommonUtils.getColor2(R.color.cl_title));
        titleView.setSelectedColor(CommonUtils.getColor2(R.color.cl_theme));
        titleView.setTextSize(15f);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v,position);
                }
            }
        });
        return titleView;
    }

    /**
     * MODE_EXACTLY draws the line at the fixed 30dp width instead of the title's width. The line
     * is 3dp high and has no vertical offset.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setYOffset(UIUtil.dip2px(context, 0.0D));
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0D));
        indicator.setLineWidth(UIUtil.dip2px(context, 30.0D));
        indicator.setColors(CommonUtils.getColor2(R.color.cl_theme));
        return indicator;
    }
}
