/*
 * Shows teacher time data in a combined line-and-column chart, with a week, month and year tab
 * strip above it. Tapping a tab stores its position in currentIndex, moves the indicator and asks
 * TeacherTimePresenter to load again. Chart data arrives back through showChartData, and
 * getCurrentIndex exposes the selected tab through TeacherTimeView.
 */
package com.zalrino.edu.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import butterknife.BindView;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.adapter.TitleTextNavigatorAdapter;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.listener.OnItemClickListener2;
import com.zalrino.edu.teacher.fragment.views.TeacherTimeView;
import com.zalrino.edu.teacher.presenter.TeacherTimePresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.model.ComboLineColumnChartData;
import lecho.lib.hellocharts.view.ComboLineColumnChartView;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ChartFragment extends BaseFragment implements OnItemClickListener2, TeacherTimeView {

    @BindView(R.id.chartView)
    ComboLineColumnChartView mChartView;
    @BindView(R.id.viewPageIndicator)
    MagicIndicator mMagicIndicator;

    /**
     * Titles are read from string resources when the fragment is constructed. Position 0 is week,
     * 1 is month and 2 is year, matching the indexes onItemClick receives.
     */
    private String[] tabTitles = new String[]{
            CommonUtils.getStringById(R.string.week),
            CommonUtils.getStringById(R.string.month),
            CommonUtils.getStringById(R.string.year)
    };

    /**
     * Selected tab position, which stays 0 (week) until a tab is tapped.
     */
    private int currentIndex;
    private FragmentContainerHelper indicatorHelper;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected TeacherTimePresenter newPresenter() {
        return new TeacherTimePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chart;
    }

    @Override
    protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Zoom and horizontal container scrolling are turned off, while value selection and
        // interaction stay on.
        mChartView.setZoomEnabled(false);
        mChartView.setContainerScrollEnabled(false, ContainerScrollType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(true);
        mChartView.setInteractive(true);

        // The indicator is set up before the first load, which runs with currentIndex 0.
        setupIndicator();

        ((TeacherTimePresenter) presenter).loadTeacherTimes();
    }

    private void setupIndicator() {
        CommonNavigator mCommonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the three titles across the strip; the helper animates the indicator
        // with an overshoot tension of 2.0 over 300 ms.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new TitleTextNavigatorAdapter(tabTitles, this));
        mMagicIndicator.setNavigator(mCommonNavigator);
        indicatorHelper = new FragmentContainerHelper(mMagicIndicator);
        indicatorHelper.setInterpolator(new OvershootInterpolator(2.0f));
        indicatorHelper.setDuration(300);
    }

    @Override
    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
    }

    @Override
    public void showChartData(ComboLineColumnChartData data) {
        mChartView.setComboLineColumnChartData(data);
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void onItemClick(View v, int index) {
        // currentIndex is set before the reload so that anything reading getCurrentIndex sees the
        // tapped tab; for example, tapping month gives 1.
        currentIndex = index;
        indicatorHelper.handlePageSelected(index);
        ((TeacherTimePresenter) presenter).loadTeacherTimes();
    }
}
