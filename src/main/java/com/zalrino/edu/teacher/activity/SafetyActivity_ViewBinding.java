/*
 * Binds SafetyActivity's title bar and routes clicks on the bind-phone and modify-password rows to
 * its onClick. unbind clears the field and both listeners, and it can run only once. The title
 * bar's own back icon is not wired here; it relies on the listener that init sets.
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

public class SafetyActivity_ViewBinding implements Unbinder {
    private SafetyActivity target;

    private View bindingPhoneView;
    private View modifyPasswordView;

    @UiThread
    public SafetyActivity_ViewBinding(SafetyActivity target, View source) {
        this.target = target;

        // Fails with an IllegalStateException naming mTitleBar if the layout has no TitleBar with
        // this id.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);

        bindingPhoneView = Utils.findRequiredView(source, R.id.tv_bindingPhone, "method 'onClick'");
        // ButterKnife's debouncing listener drops a click while an earlier click's reset is still
        // pending on the main thread. That check comes on top of the ClickThrottle check inside
        // onClick.
        bindingPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        modifyPasswordView = Utils.findRequiredView(source, R.id.tv_modifyPassword, "method 'onClick'");
        modifyPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SafetyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;

        // Each listener is removed before its reference is dropped, so the rows no longer call
        // into the cleared activity.
        bindingPhoneView.setOnClickListener(null);
        bindingPhoneView = null;
        modifyPasswordView.setOnClickListener(null);
        modifyPasswordView = null;
    }
}
