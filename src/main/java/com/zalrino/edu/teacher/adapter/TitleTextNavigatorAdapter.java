/*
 * Builds navigator tabs from a fixed array of title strings, one ColorTransitionPagerTitleView
 * each. That view blends between the info and theme colours as the pager scrolls instead of
 * switching at once. The indicator is a theme-coloured line of fixed size. Title taps go to the
 * optional listener with the tab index, and the array length fixes the tab count.
 */
package com.zalrino.edu.teacher.adapter;

import android.content.Context;
import android.view.View;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.listener.OnItemClickListener2;
import com.zalrino.edu.teacher.utils.CommonUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TitleTextNavigatorAdapter extends CommonNavigatorAdapter {
    private String[] titles;

    /**
     * Optional. When it is null, taps on titles have no effect.
     */
    private OnItemClickListener2 listener;

    public TitleTextNavigatorAdapter(String[] titles, OnItemClickListener2 listener) {
        this.titles = titles;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * The final position is captured so each title's click reports its own index. No text size is
     * set, so the view's default applies.
     */
    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(titles[position]);
        titleView.setNormalColor(CommonUtils.getColor2(R.color.cl_info));
        titleView.setSelectedColor(CommonUtils.getColor2(R.color.cl_theme));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        return titleView;
    }

    /**
     * MODE_EXACTLY keeps the line at exactly 30dp wide whatever the title's width, with a height
     * of 2dp.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(CommonUtils.getColor2(R.color.cl_theme));
        return indicator;
    }
}
