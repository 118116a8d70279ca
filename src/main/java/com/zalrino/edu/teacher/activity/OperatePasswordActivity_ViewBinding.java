/*
 * Connects OperatePasswordActivity's four fields to views in the inflated layout, checking each
 * view's type. No click listeners are set here, and unbind only clears the fields; calling it a
 * second time throws.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.PswInputView;
import com.zalrino.edu.teacher.widgets.TitleBar;

public class OperatePasswordActivity_ViewBinding implements Unbinder {
    private OperatePasswordActivity target;

    /**
     * Each lookup fails if its id is missing from the layout or the view has another type.
     */
    @UiThread
    public OperatePasswordActivity_ViewBinding(OperatePasswordActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mTVTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTVTitle'", TextView.class);
        target.mTVInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTVInfo'", TextView.class);
        target.mPswInputView = Utils.findRequiredViewAsType(source, R.id.pswInputView, "field 'mPswInputView'", PswInputView.class);
    }

    /**
     * target is set to null before the fields are cleared, so a repeated call throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        OperatePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTVTitle = null;
        target.mTVInfo = null;
        target.mPswInputView = null;
    }
}
