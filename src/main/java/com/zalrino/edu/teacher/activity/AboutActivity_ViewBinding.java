/*
 * Finds the title bar and version view in the source view and assigns them to the activity's
 * fields. unbind clears those fields again, and the binding keeps its target only until unbind
 * runs.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.TitleBar;

/**
 * Binds AboutActivity's title bar and version text.
 */
public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mTVVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTVVersion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used, so the check above catches any later
        // call.
        this.target = null;

        target.mTitleBar = null;
        target.mTVVersion = null;
    }
}
