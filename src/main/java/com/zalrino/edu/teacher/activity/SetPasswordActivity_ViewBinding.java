/*
 * Binds SetPasswordActivity's title bar and both password fields by id. It sends clicks on the
 * submit button to the activity's onClick through a debouncing listener. unbind nulls the three
 * fields and detaches the listener, and a second call throws.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.TitleBar;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    private SetPasswordActivity target;

    private View submitView;

    @UiThread
    public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        // Each lookup throws if the id is missing or the view is not an EditText, so a layout
        // mismatch shows up when the screen is bound, not at submit.
        target.mETPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mETPassword'", EditText.class);
        target.mETConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mETConfirmPassword'", EditText.class);

        submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPasswordActivity target = this.target;
        // Clearing target first makes any repeated unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mETPassword = null;
        target.mETConfirmPassword = null;

        // The listener is detached before the reference is dropped, so the button no longer calls
        // into the cleared target.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
