/*
 * Connects MsgActivity's three views to its fields and sends taps on the two message rows to
 * onClick through debouncing listeners. unbind clears the fields and removes those listeners, and
 * calling it a second time throws.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.TitleBar;

public class MsgActivity_ViewBinding implements Unbinder {
    private MsgActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View orderMsgView;
    private View systemMsgView;

    /**
     * Each required lookup fails if its id is missing from the layout.
     */
    @UiThread
    public MsgActivity_ViewBinding(MsgActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mTVSystemMsgInfo = Utils.findRequiredViewAsType(source, R.id.tv_system_msg_info, "field 'mTVSystemMsgInfo'", TextView.class);
        target.mTVOrderMsgInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_msg_info, "field 'mTVOrderMsgInfo'", TextView.class);
        View orderMsgView = Utils.findRequiredView(source, R.id.orderMsgLayout, "method 'onClick'");
        this.orderMsgView = orderMsgView;
        orderMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View systemMsgView = Utils.findRequiredView(source, R.id.systemMsgLayout, "method 'onClick'");
        this.systemMsgView = systemMsgView;
        systemMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Sets target to null first, so a repeated call throws instead of clearing things twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        MsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTVSystemMsgInfo = null;
        target.mTVOrderMsgInfo = null;

        orderMsgView.setOnClickListener(null);
        orderMsgView = null;
        systemMsgView.setOnClickListener(null);
        systemMsgView = null;
    }
}
