/*
 * Shows the teacher's orders as swipeable pages, one per status tab, with a tab strip above them.
 * init builds the tab list first, then gives that same list to the navigator adapter and to
 * OrderListPagerAdapter, so the tabs and pages line up. ViewPagerHelper keeps the strip in step
 * with swipes. Taps on a tab come back through onItemClick to move the pager.
 */
package com.zalrino.edu.teacher.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.ReadyView;
import com.zalrino.edu.teacher.adapter.OrderListPagerAdapter;
import com.zalrino.edu.teacher.adapter.OrderTabNavigatorAdapter;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.listener.OnItemClickListener2;
import com.zalrino.edu.teacher.presenter.StubPresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.LogUtils;
import com.zalrino.edu.teacher.widgets.TitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class OrderListActivity extends BaseActivity implements ReadyView, OnItemClickListener2 {

  /**
   * Shared by the navigator and pager adapters. Its order fixes both the tab position and the page
   * position.
   */
  private List<TabInfo> tabs;
  private OrderListPagerAdapter pagerAdapter;

  @BindView(R.id.titleBar)
  TitleBar mTitleBar;

  @BindView(R.id.viewPager)
  ViewPager mViewPager;

  @BindView(R.id.viewPageIndicator)
  MagicIndicator mMagicIndicator;

  @Override
  protected BasePresenter getPresenter() {
    return createPresenter();
  }

  protected StubPresenter createPresenter() {
    return new StubPresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_list;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // Any exception during setup is logged and swallowed, so the screen stays open even if setup
    // stopped partway.
    try {
      mTitleBar
          .setTitleRes(R.string.my_order)
          .setLeftIcon(R.mipmap.ic_back)
          .setLeftClickListener(this);

      // Must run before createNavigator and before the pager adapter is built, because both read
      // tabs.
      initTabs();

      mMagicIndicator.setNavigator(createNavigator());

      pagerAdapter = new OrderListPagerAdapter(getSupportFragmentManager(), tabs);
      mViewPager.setAdapter(pagerAdapter);

      ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    } catch (Exception e) {
      LogUtils.logException(e);
    }
  }

  private void initTabs() {
    tabs = new ArrayList<>();
    // Each tab pairs a title with the status codes its page lists. The first tab gets an empty
    // array, and the last groups three codes.
    tabs.add(new TabInfo(CommonUtils.getStringById(R.string.all), new int[]{}));
    tabs.add(new TabInfo(CommonUtils.getStringById(R.string.allocated), new int[]{4}));
    tabs.add(new TabInfo(CommonUtils.getStringById(R.string.wait_handler), new int[]{2}));
    tabs.add(new TabInfo(CommonUtils.getStringById(R.string.in_process), new int[]{7}));
    tabs.add(new TabInfo(CommonUtils.getStringById(R.string.completed), new int[]{9, 10, 11}));
  }

  @Override
  public void onClick(View v) {
    if (!ClickThrottle.isClickAllowed()) {
      return;
    }
    switch (v.getId()) {
      case R.id.title_left:
        finish();
        break;
    }
  }

  private IPagerNavigator createNavigator() {
    CommonNavigator navigator = new CommonNavigator(this);
    // Adjust mode makes the tabs share the strip's width.
    navigator.setAdjustMode(true);
    navigator.setScrollPivotX(0.25f);
    // Passing this as the listener routes tab taps to onItemClick.
    navigator.setAdapter(new OrderTabNavigatorAdapter(tabs, this));
    return navigator;
  }

  @Override
  public void onItemClick(View view, int position) {
    // position is the tab index. It matches the page index because both adapters use the same tabs
    // list.
    mViewPager.setCurrentItem(position);
  }

  /**
   * Title and status codes for one tab. The array is stored as passed.
   */
  public static class TabInfo {
    public String title;
    public int[] statuses;

    public TabInfo(String title, int[] statuses) {
      this.title = title;
      this.statuses = statuses;
    }
  }
}
