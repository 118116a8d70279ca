/*
 * Supplies the MagicIndicator CommonNavigator with one tab per string in the array, plus a
 * fixed-width underline indicator. getCount sizes the tab row, getTitleView builds each tab with
 * its text color fading between the info and theme colors while the pager scrolls, and
 * getIndicator draws a theme-colored line. Tab clicks are not tied to any pager here; each one is
 * forwarded with its index to the listener given at construction.
 */
package com.zalrino.edu.teacher.adapter;

import android.content.Context;
import android.view.View;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.inter.OnClickNavigatorListener;
import com.zalrino.edu.teacher.utils.MyUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ChartPagerNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Tab labels; entry i of this array is tab i, and its length is the tab count, so the array
     * must be non-null.
     */
    private String[] mNavigatorData;
    private OnClickNavigatorListener mOnClickNavigatorListener;

    public ChartPagerNavigatorAdapter(String[] navigatorData, OnClickNavigatorListener onClickNavigatorListener) {
        mNavigatorData = navigatorData;
        mOnClickNavigatorListener = onClickNavigatorListener;
    }

    @Override
    public int getCount() {
        return mNavigatorData.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setText(mNavigatorData[index]);
        simplePagerTitleView.setNormalColor(MyUtils.getColor(R.color.cl_info));
        simplePagerTitleView.setSelectedColor(MyUtils.getColor(R.color.cl_theme));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes clicks do nothing; index is the position captured when
                // this tab was built.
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
        // MODE_EXACTLY keeps the line at the 30dp width set below instead of stretching it to the
        // title width.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
        linePagerIndicator.setColors(MyUtils.getColor(R.color.cl_theme));
        return linePagerIndicator;
    }
}
