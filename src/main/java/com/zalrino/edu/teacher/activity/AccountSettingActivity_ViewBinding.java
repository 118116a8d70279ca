/*
 * Looks up the activity's three views and assigns the two that have fields. It gives tv_bindAlipay
 * and tv_operatePassword DebouncingOnClickListener instances that forward to target.onClick. The
 * two clicked views are kept in fields so that unbind can detach their listeners after it clears
 * the activity's fields. unbind may run only once.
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

/**
 * Binds AccountSettingActivity's fields and sends clicks on tv_bindAlipay and tv_operatePassword
 * to target.onClick.
 */
public class AccountSettingActivity_ViewBinding implements Unbinder {
    private AccountSettingActivity target;

    private View bindAlipayView;
    private View operatePasswordView;

    @UiThread
    public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mTVAlipayNickname = Utils.findRequiredViewAsType(source, R.id.tv_alipayNickname, "field 'mTVAlipayNickname'", TextView.class);
        // tv_bindAlipay is both a field and a click source, so it is found once as a plain View.
        // That View is kept for the listener and cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_bindAlipay, "field 'mTVBindAlipay' and method 'onClick'");
        target.mTVBindAlipay = Utils.castView(view, R.id.tv_bindAlipay, "field 'mTVBindAlipay'", TextView.class);
        bindAlipayView = view;
        // target is final so that the anonymous listener can reach it. Clicks end up in the same
        // onClick that also checks ClickThrottle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_operatePassword has no field in the activity; it is looked up only to carry the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_operatePassword, "method 'onClick'");
        operatePasswordView = view;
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
        AccountSettingActivity target = this.target;
        // A second unbind throws, since target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTVAlipayNickname = null;
        target.mTVBindAlipay = null;

        // Removing the listeners stops these views from forwarding clicks to an activity that has
        // been unbound.
        bindAlipayView.setOnClickListener(null);
        bindAlipayView = null;
        operatePasswordView.setOnClickListener(null);
        operatePasswordView = null;
    }
}
