/*
 * Binds ScheduleFragment's title bar, calendar and two lists from its inflated layout and clears
 * them on unbind. It attaches no click listeners; the fragment sets its own on the views it
 * inflates itself.
 */
package com.zalrino.edu.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.TitleBar;
import com.zalrino.edu.teacher.widgets.calendarview.CalendarView;

public class ScheduleFragment_ViewBinding implements Unbinder {
	private ScheduleFragment target;

	@UiThread
	public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
		this.target = target;
		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
		target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ScheduleFragment target = this.target;
		// A second unbind throws, since the first already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Fragment callbacks that touch these views after this point hit null.
		target.mTitleBar = null;
		target.mCalendarView = null;
		target.mRecyclerView = null;
		target.mRecyclerView2 = null;
	}
}
