/*
 * Shows a month calendar with two order lists: the orders of the selected day and a second list
 * filled by showReOrders, plus title-bar and empty-view shortcuts. The selected day lives in the
 * calendar field; picking a date replaces it and asks the CalendarOrderPresenter to reload
 * everything, and the presenter reads it back through getSelectedDate. The presenter answers
 * through the CalendarOrderView callbacks, which fill or empty each list and set calendar marks.
 * Taps open detail, video, new-order or auth screens, and a successful return from detail either
 * drops one item from the second list or reloads all.
 */
package com.zalrino.edu.teacher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.AuthActivity;
import com.zalrino.edu.teacher.activity.MakeOrderActivity;
import com.zalrino.edu.teacher.activity.OrderDetailActivity;
import com.zalrino.edu.teacher.activity.VideoActivity;
import com.zalrino.edu.teacher.adapter.ReOrderListAdapter;
import com.zalrino.edu.teacher.adapter.ScheduleOrderAdapter;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.result.GetOrderListBean;
import com.zalrino.edu.teacher.beans.result.GetReOrderBean;
import com.zalrino.edu.teacher.listener.OnRefreshListener;
import com.zalrino.edu.teacher.fragment.views.CalendarOrderView;
import com.zalrino.edu.teacher.presenter.CalendarOrderPresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.DimenUtils;
import com.zalrino.edu.teacher.widgets.TitleBar;
import com.zalrino.edu.teacher.widgets.TopSpacingItemDecoration;
import com.zalrino.edu.teacher.widgets.calendarview.CalendarView;
import com.zalrino.edu.teacher.widgets.calendarview.OnCalendarViewListener;

import java.util.Calendar;
import java.util.List;

public class ScheduleFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener, CalendarOrderView, OnCalendarViewListener {

	@BindView(R.id.titleBar)
	TitleBar         mTitleBar;
	@BindView(R.id.calendarView)
	CalendarView     mCalendarView;
	@BindView(R.id.recyclerView)
	RecyclerView     mRecyclerView;
	@BindView(R.id.recyclerView2)
	RecyclerView     mRecyclerView2;

	private ScheduleOrderAdapter orderAdapter;
	private ReOrderListAdapter    reOrderAdapter;
	/**
	 * Currently selected day, starting as now; it is also the date handed to the new-order screen.
	 */
	private Calendar              calendar = Calendar.getInstance();
	/**
	 * Inflated once and reused each time the day has no orders.
	 */
	private View                  emptyOrderView;
	/**
	 * Added under the day's orders; tapping it opens the new-order screen.
	 */
	private View                  footerView;

	@Override
	protected BasePresenter createPresenter() {
		return newPresenter();
	}

	protected CalendarOrderPresenter newPresenter() {
		return new CalendarOrderPresenter(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_schedule;
	}

	@Override
	protected void initView(LayoutInflater inflater, Bundle saveInstanceState) {
		initTitleBar();

		// Both reusable views send their clicks to onClick, which tells them apart by view id.
		emptyOrderView = inflater.inflate(R.layout.load_now_order_empty, null);
		emptyOrderView.setOnClickListener(this);

		footerView = inflater.inflate(R.layout.footer_make_order, null);
		footerView.setOnClickListener(this);

		orderAdapter = new ScheduleOrderAdapter(null);
		orderAdapter.setOnItemClickListener(this);
		// With vertical scrolling disabled the day list does not scroll its own items; any
		// scrolling has to come from its parent.
		mRecyclerView.setLayoutManager(new LinearLayoutManager(context){
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		mRecyclerView.setAdapter(orderAdapter);

		reOrderAdapter = new ReOrderListAdapter(null);
		reOrderAdapter.setOnItemClickListener(this);

		mRecyclerView2.addItemDecoration(new TopSpacingItemDecoration(20));
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		mRecyclerView2.setLayoutManager(layoutManager);
		mRecyclerView2.setAdapter(reOrderAdapter);

		((CalendarOrderPresenter) presenter).loadAll();
	}

	private void initTitleBar() {
		// Calendar.MONTH counts from zero, so it is shifted by one for the title: March gives 2,
		// shown as 3.
		mTitleBar.setTitle(String.format(CommonUtils.getStringById(R.string.year_month), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
		mTitleBar.getLeftButton().setVisibility(View.GONE);

		// The stock left button is hidden and the now layout takes its place, sending its clicks
		// to onClick.
		View layout = LayoutInflater.from(context).inflate(R.layout.now,null);
		layout.setOnClickListener(this);
		mTitleBar.getLeftLayout().addView(layout);

		// Calendar setup is reached only through this call, so initView configures the calendar
		// via initTitleBar.
		initCalendar();
	}

	private void initCalendar() {
		mCalendarView.setMarkBack(R.drawable.shape_calendar_mark);
		mCalendarView.setSelectBack(R.drawable.shape_calendar_select);
		mCalendarView.setMarkAndSelectBack(R.drawable.shape_calendar_mark_and_select);
		mCalendarView.setNormalColor(CommonUtils.getColor2(R.color.cl_white));
		mCalendarView.setTodayColor(CommonUtils.getColor2(R.color.cl_msg));
		mCalendarView.setTextSize(12);
		// From here on, month changes retitle the bar and date picks reload the data.
		mCalendarView.setOnCalendarViewListener(this);
	}

	@Override
	public void onClick(View view) {
		if (ClickThrottle.isClickAllowed()) {
			switch (view.getId()) {
				// Jumps the calendar view back to today.
				case R.id.tv_now:
					mCalendarView.goToToday();
					break;
				case R.id.makeNewOrderLayout:
				case R.id.orderEmptyLayout:
					Intent intent = new Intent(context,MakeOrderActivity.class);
					// The selected Calendar travels as a Serializable extra.
					intent.putExtra("date",calendar);
					startActivity(intent);
					break;
				// Reached from the not-auth empty view that showNotAuth installs.
				case R.id.notAuthLayout:
					navigateTo(AuthActivity.class);
					break;
			}
		}
	}

	@Override
	public void onMonthChanged(int year, int month) {
		// Same zero-based shift as the first title: a month of 11 is shown as 12.
		mTitleBar.setTitle(String.format(CommonUtils.getStringById(R.string.year_month), year, month + 1));
	}

	@Override
	public void onDateSelected(Calendar date) {
		// The Calendar from the view is stored as it is, then every list and mark reloads for that
		// day.
		calendar = date;
		((CalendarOrderPresenter) presenter).loadAll();
	}

	@Override
	public Calendar getSelectedDate() {
		return calendar;
	}

	@Override
	public void showOrders(List orders) {
		orderAdapter.setNewData(orders);
		// The footer is set along with the data, so a new order can be started even when the day
		// already has orders.
		orderAdapter.setFooterView(footerView);
	}

	@Override
	public void showOrderEmpty() {
		// Clearing the data lets the adapter show the shared empty view.
		orderAdapter.setNewData(null);
		orderAdapter.setEmptyView(emptyOrderView);
	}

	@Override
	public void showReOrders(List orderGroups) {
		// Side padding of 30 dp while items are shown; the empty cases reset it to 0 so their
		// views span the full width.
		mRecyclerView2.setPadding(DimenUtils.dp2px(context,30),0,DimenUtils.dp2px(context,30),0);
		reOrderAdapter.setNewData(orderGroups);
	}

	@Override
	public void showReOrderEmpty() {
		reOrderAdapter.setNewData(null);
		mRecyclerView2.setPadding(0,0,0,0);
		reOrderAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.load_not_promotion, null));
	}

	@Override
	public void showNotAuth() {
		reOrderAdapter.setNewData(null);
		mRecyclerView2.setPadding(0,0,0,0);
		// A new not-auth view is inflated on each call and routes its click to onClick.
		View view = LayoutInflater.from(context).inflate(R.layout.load_not_auth, null);
		view.setOnClickListener(this);
		reOrderAdapter.setEmptyView(view);
	}

	@Override
	public void showMarks(List marks) {
		mCalendarView.setMarkData(marks);
	}

	/**
	 * Refresh reloads through loadOrdersOfDay rather than loadAll.
	 */
	@Override
	public void onRefresh() {
		((CalendarOrderPresenter) presenter).loadOrdersOfDay();
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The adapter reference tells which of the two lists was tapped.
		if (adapter == reOrderAdapter) {
			GetReOrderBean orderBean = (GetReOrderBean) adapter.getData().get(position);
			Intent detailIntent = new Intent(context,OrderDetailActivity.class);
			detailIntent.putExtra("order_id",CommonUtils.emptyIfNull(orderBean.getSid()));
			// Request code 100 is matched in onActivityResult to update the second list.
			startActivityForResult(detailIntent,100);
		} else if (adapter == orderAdapter) {
			GetOrderListBean order = (GetOrderListBean) adapter.getData().get(position);
			Intent intent = new Intent();
			intent.putExtra("order_id",order.getOrderId());
			// States 2, 4 and 7 open VideoActivity; every other state opens OrderDetailActivity,
			// both with the order id.
			switch (order.getOrderState()) {
				case 2:
				case 4:
				case 7:
					intent.setClass(context, VideoActivity.class);
					break;
				default:
					intent.setClass(context, OrderDetailActivity.class);
					break;
			}
			startActivity(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results change nothing.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 100:  //从订单详情返回
					// Without returned data everything reloads; with data only the returned order
					// id is removed from the second list and the rest stays as shown.
					if (data == null) {
						((CalendarOrderPresenter) presenter).loadAll();
					} else {
						reOrderAdapter.removeOrder(data.getStringExtra("order_id"));
					}
					break;
			}
		}
	}
}
