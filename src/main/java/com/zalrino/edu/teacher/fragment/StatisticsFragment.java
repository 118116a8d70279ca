/*
 * Shows four figures for the teacher: money, coaching hours, order count and cumulative ranking.
 * initView asks the TeacherRankPresenter to load them, and the presenter writes each one back as
 * finished text through its show method. A tap on the withdraw view opens CashActivity.
 */
package com.zalrino.edu.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.CashActivity;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.fragment.views.StatisticsView;
import com.zalrino.edu.teacher.presenter.TeacherRankPresenter;

public class StatisticsFragment extends BaseFragment implements StatisticsView {

	@BindView(R.id.tv_money)
	TextView mTVMoney;
	@BindView(R.id.tv_coachingHours)
	TextView mTVCoachingHours;
	@BindView(R.id.tv_orderNumber)
	TextView mTVOrderNumber;
	@BindView(R.id.tv_cumulativeRanking)
	TextView mTVCumulativeRanking;

	@Override
	protected BasePresenter createPresenter() {
		return newPresenter();
	}

	protected TeacherRankPresenter newPresenter() {
		return new TeacherRankPresenter(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_statistics;
	}

	@Override
	protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {
		((TeacherRankPresenter) presenter).loadRank();
	}

	@OnClick
	@Override
	public void onClick(View view) {
		// Taps inside the throttle window are ignored; the withdraw view is the only one the
		// binding routes here.
		if (ClickThrottle.isClickAllowed()) {
			switch (view.getId()) {
				case R.id.tv_withdrawCash:
					navigateTo(CashActivity.class);
					break;
			}
		}
	}

	@Override
	public void showMoney(String money) {
		// Text is shown exactly as given, so any formatting of the figures is left to the
		// presenter.
		mTVMoney.setText(money);
	}


	@Override
	public void showCoachingHours(String hours) {
		mTVCoachingHours.setText(hours);
	}


	@Override
	public void showOrderNumber(String number) {
		mTVOrderNumber.setText(number);
	}

	@Override
	public void showCumulativeRanking(String ranking) {
		mTVCumulativeRanking.setText(ranking);
	}

}
