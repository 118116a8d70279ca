/*
 * Binds UserInfoActivity's views and click handlers from its ButterKnife annotations: the
 * constructor looks up each required view, casts it into the activity's field where one exists,
 * and attaches a debouncing listener that forwards to onClick. Each clickable view is also kept in
 * a field here so unbind can detach its listener without another lookup. The binding is built once
 * on the UI thread; unbind clears the activity's fields and listeners and throws if called a
 * second time.
 */
package com.zalrino.edu.teacher.activity;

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

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already cleared.
     */
    private UserInfoActivity target;
    /**
     * Views kept only so unbind can remove their listeners; the constructor fills them and unbind
     * nulls them.
     */
    private View headPicView;
    private View nicknameView;
    private View sexView;
    private View seniorityView;
    private View signView;
    private View descView;
    private View userAuthView;
    /**
     * From here down the views have no field in the activity, only a click listener, so these
     * references are the binding's sole handle to them.
     */
    private View modifyHeadPicView;
    private View addressManageLayoutView;
    private View nicknameLayoutView;
    private View signLayoutView;
    private View userAuthLayoutView;
    private View descLayoutView;
    private View saveButtonView;

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws, and the string
     * argument names the field or method in that error message.
     */
    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // The title bar gets no listener here; its clicks reach onClick only through the listener
        // that init registers.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'mIVHeadPic' and method 'onClick'");
        target.mIVHeadPic = Utils.castView(view, R.id.iv_pic, "field 'mIVHeadPic'", ImageView.class);
        headPicView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on the next main-thread frame, so a burst of taps across any of these
        // views reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each TextView is both a field and a click source, so its description names both.
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'mTVNickname' and method 'onClick'");
        target.mTVNickname = Utils.castView(view, R.id.tv_nickname, "field 'mTVNickname'", TextView.class);
        nicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTVSex' and method 'onClick'");
        target.mTVSex = Utils.castView(view, R.id.tv_sex, "field 'mTVSex'", TextView.class);
        sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_seniority, "field 'mTVSeniority' and method 'onClick'");
        target.mTVSeniority = Utils.castView(view, R.id.tv_seniority, "field 'mTVSeniority'", TextView.class);
        seniorityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTVSign' and method 'onClick'");
        target.mTVSign = Utils.castView(view, R.id.tv_sign, "field 'mTVSign'", TextView.class);
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_desc, "field 'mTVDesc' and method 'onClick'");
        target.mTVDesc = Utils.castView(view, R.id.tv_desc, "field 'mTVDesc'", TextView.class);
        descView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_userAuth, "field 'mTVUserAuth' and method 'onClick'");
        target.mTVUserAuth = Utils.castView(view, R.id.tv_userAuth, "field 'mTVUserAuth'", TextView.class);
        userAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The activity keeps no field for this view, so the description mentions only the method.
        view = Utils.findRequiredView(source, R.id.iv_modifyHeadPic, "method 'onClick'");
        modifyHeadPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addressManageLayout, "method 'onClick'");
        addressManageLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nicknameLayout, "method 'onClick'");
        nicknameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.signLayout, "method 'onClick'");
        signLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userAuthLayout, "method 'onClick'");
        userAuthLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.descLayout, "method 'onClick'");
        descLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound last; if btn_save is missing the constructor throws after the earlier views are
        // already assigned to the activity.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A subclass overriding unbind must call this one so these bindings are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second call fail at the
        // check instead of clearing again.
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be released even if the activity
        // object outlives its layout.
        target.mTitleBar = null;
        target.mIVHeadPic = null;
        target.mTVNickname = null;
        target.mTVSex = null;
        target.mTVSeniority = null;
        target.mTVSign = null;
        target.mTVDesc = null;
        target.mTVUserAuth = null;

        // Removing each listener drops the anonymous listener's reference to the activity; each
        // pair is independent of the others.
        headPicView.setOnClickListener(null);
        headPicView = null;
        nicknameView.setOnClickListener(null);
        nicknameView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        seniorityView.setOnClickListener(null);
        seniorityView = null;
        signView.setOnClickListener(null);
        signView = null;
        descView.setOnClickListener(null);
        descView = null;
        userAuthView.setOnClickListener(null);
        userAuthView = null;
        modifyHeadPicView.setOnClickListener(null);
        modifyHeadPicView = null;
        addressManageLayoutView.setOnClickListener(null);
        addressManageLayoutView = null;
        nicknameLayoutView.setOnClickListener(null);
        nicknameLayoutView = null;
        signLayoutView.setOnClickListener(null);
        signLayoutView = null;
        userAuthLayoutView.setOnClickListener(null);
        userAuthLayoutView = null;
        descLayoutView.setOnClickListener(null);
        descLayoutView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
