/*
 * Binds the four figure text views of StatisticsFragment and routes taps on the withdraw view to
 * its onClick. unbind may run only once: it clears the four fields and removes the withdraw
 * listener.
 */
package com.zalrino.edu.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
	private StatisticsFragment target;

	/**
	 * The withdraw view has no field in the fragment, so this reference is the only way to detach
	 * its listener later.
	 */
	private View       withdrawCashView;

	@UiThread
	public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
		this.target = target;

		View view;
		target.mTVMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTVMoney'", TextView.class);
		target.mTVCoachingHours = Utils.findRequiredViewAsType(source, R.id.tv_coachingHours, "field 'mTVCoachingHours'", TextView.class);
		target.mTVOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'mTVOrderNumber'", TextView.class);
		target.mTVCumulativeRanking = Utils.findRequiredViewAsType(source, R.id.tv_cumulativeRanking, "field 'mTVCumulativeRanking'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_withdrawCash, "method 'onClick'");
		withdrawCashView = view;
		// Debounced listener that forwards the tap to the fragment, which then applies its own
		// throttle as well.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickView) {
				target.onClick(clickView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		StatisticsFragment target = this.target;
		// A second call throws because target is already cleared, which also keeps the listener
		// from being removed twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTVMoney = null;
		target.mTVCoachingHours = null;
		target.mTVOrderNumber = null;
		target.mTVCumulativeRanking = null;

		withdrawCashView.setOnClickListener(null);
		withdrawCashView = null;
	}
}
