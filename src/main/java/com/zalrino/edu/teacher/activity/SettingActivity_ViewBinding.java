/*
 * Binds SettingActivity: it looks up the TitleBar and wires four views to the activity's onClick
 * through debouncing listeners. Those views are version update, account security, about and
 * logout. Each view is kept in a field so unbind can detach its listener. unbind clears the title
 * bar field and all four listeners, and it may run only once. The title bar's back icon is not
 * wired here; init hands the activity to TitleBar as its left click listener.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.TitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * These view fields are held only for unbind, which must remove the listeners the constructor
     * set.
     */
    private View versionUpdateView;
    private View accountSecurityView;
    private View aboutView;
    private View logoutView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // Throws during binding if titleBar is missing or has another type, and the message names
        // mTitleBar.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);

        versionUpdateView = Utils.findRequiredView(source, R.id.tv_versionUpdate, "method 'onClick'");
        // Each listener forwards the clicked view, so onClick tells the entries apart by view id.
        versionUpdateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        accountSecurityView = Utils.findRequiredView(source, R.id.tv_accountSecurity, "method 'onClick'");
        accountSecurityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        aboutView = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        logoutView = Utils.findRequiredView(source, R.id.btn_outLogin, "method 'onClick'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;

        // Listeners are detached in the same order they were set, and each field is nulled right
        // after.
        versionUpdateView.setOnClickListener(null);
        versionUpdateView = null;
        accountSecurityView.setOnClickListener(null);
        accountSecurityView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
