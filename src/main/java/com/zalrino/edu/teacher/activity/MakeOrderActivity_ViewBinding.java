/*
 * Connects MakeOrderActivity's annotated fields to views in the inflated layout and sends clicks
 * on five of those views to its onClick. The constructor looks up each view, checks its type and
 * attaches a debouncing listener. It keeps the clickable views so that unbind can detach their
 * listeners. unbind clears both the activity's fields and those views and may run only once.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.RefreshLayout;
import com.zalrino.edu.teacher.widgets.TitleBar;

public class MakeOrderActivity_ViewBinding implements Unbinder {
    private MakeOrderActivity target;

    /**
     * Kept only so unbind can remove the click listeners it set here.
     */
    private View startTimeView;
    private View endTimeView;
    private View gradeCourseView;
    private View cancelView;
    private View confirmView;

    /**
     * findRequiredView fails for any id missing from the layout. The text string names the field
     * or method in that error.
     */
    @UiThread
    public MakeOrderActivity_ViewBinding(MakeOrderActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", RefreshLayout.class);
        // The view is looked up once and then cast to TextView, because it is used both as the
        // field and as a click source.
        View startTimeView = Utils.findRequiredView(source, R.id.tv_startTime, "field 'mTVStartTime' and method 'onClick'");
        target.mTVStartTime = Utils.castView(startTimeView, R.id.tv_startTime, "field 'mTVStartTime'", TextView.class);
        this.startTimeView = startTimeView;
        // DebouncingOnClickListener drops a click that comes in while an earlier one is still
        // pending. Each of these calls onClick, which also applies ClickThrottle.
        startTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View endTimeView = Utils.findRequiredView(source, R.id.tv_endTime, "field 'mTVEndTime' and method 'onClick'");
        target.mTVEndTime = Utils.castView(endTimeView, R.id.tv_endTime, "field 'mTVEndTime'", TextView.class);
        this.endTimeView = endTimeView;
        endTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The chip grid also gets an onClick listener here, separate from the item touch listener
        // that the activity adds in initGradeCourseList.
        View gradeCourseView = Utils.findRequiredView(source, R.id.gradeCourseRecyclerView, "field 'mGradeCourseRecyclerView' and method 'onClick'");
        target.mGradeCourseRecyclerView = Utils.castView(gradeCourseView, R.id.gradeCourseRecyclerView, "field 'mGradeCourseRecyclerView'", RecyclerView.class);
        this.gradeCourseView = gradeCourseView;
        gradeCourseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Kept as a plain View, since only its visibility and animations are used.
        target.mFilterLayout = Utils.findRequiredView(source, R.id.filterLayout, "field 'mFilterLayout'");
        target.mViewBG = Utils.findRequiredView(source, R.id.viewBG, "field 'mViewBG'");
        // Cancel and confirm are bound only for clicks, with no field on the activity.
        View cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        this.cancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View confirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        this.confirmView = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target has already been set to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        MakeOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mTVStartTime = null;
        target.mTVEndTime = null;
        target.mGradeCourseRecyclerView = null;
        target.mFilterLayout = null;
        target.mViewBG = null;

        // Removing the listeners keeps the views from holding the activity through target.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        gradeCourseView.setOnClickListener(null);
        gradeCourseView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
