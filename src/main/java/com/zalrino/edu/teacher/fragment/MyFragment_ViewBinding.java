/*
 * Butter Knife binder for MyFragment. The constructor assigns five view fields by id, then finds
 * five row views and sets on each a listener that forwards to target.onClick. A missing view makes
 * the lookup throw with the quoted field or method name. Each row view is kept in its own field so
 * unbind can detach its listener. unbind nulls the fragment's fields, clears the listeners, and
 * throws if called a second time.
 */
package com.zalrino.edu.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.TitleBar;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    /**
     * These row references exist only so unbind can remove the listeners set in the constructor.
     */
    private View userInfoView;

    private View walletView;

    private View orderView;

    private View albumView;

    private View settingView;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mIVPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIVPic'", ImageView.class);
        target.mTVUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTVUserName'", TextView.class);
        target.mTVSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTVSign'", TextView.class);
        target.mTVState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTVState'", TextView.class);
        // Each row is looked up with findRequiredView, so a layout without that id fails at bind
        // time with a message naming onClick.
        view = Utils.findRequiredView(source, R.id.userInfoLayout, "method 'onClick'");
        userInfoView = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier one has been
        // handled. MyFragment.onClick then also applies ClickThrottle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.walletLayout, "method 'onClick'");
        walletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderLayout, "method 'onClick'");
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.albumLayout, "method 'onClick'");
        albumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingLayout, "method 'onClick'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mIVPic = null;
        target.mTVUserName = null;
        target.mTVSign = null;
        target.mTVState = null;

        // Removing each listener breaks the view-to-fragment link that the anonymous listeners
        // hold through target.
        userInfoView.setOnClickListener(null);
        userInfoView = null;
        walletView.setOnClickListener(null);
        walletView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        albumView.setOnClickListener(null);
        albumView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
