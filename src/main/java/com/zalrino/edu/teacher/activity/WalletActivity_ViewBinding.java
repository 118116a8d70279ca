/*
 * Binds WalletActivity's title bar, balance text, refresh layout and list from a view tree into
 * the activity's fields, and sends clicks on the withdraw-cash view to the activity's onClick. The
 * constructor has to run before those fields are used, and unbind reverses it by clearing the
 * fields and the listener.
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

public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;
    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View withdrawCashView;

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mTVBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTVBalance'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", RefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Looked up as a plain View because only its listener is needed, and the description names
        // the bound method in the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_withdrawCash, "method 'onClick'");
        withdrawCashView = view;
        // DebouncingOnClickListener calls doClick, which passes the clicked view on to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTVBalance = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        withdrawCashView.setOnClickListener(null);
        withdrawCashView = null;
    }
}
