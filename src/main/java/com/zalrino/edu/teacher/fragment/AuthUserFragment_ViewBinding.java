/*
 * Wires AuthUserFragment's views for ButterKnife. The constructor fills the four bound fields from
 * the inflated view and sends clicks on the photo and three rows to target.onClick through
 * debouncing listeners. unbind clears the fields and removes every listener. Each clickable view
 * is held only so its listener can be removed later; the binding must be built on the UI thread
 * and unbound once.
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

public class AuthUserFragment_ViewBinding implements Unbinder {
    private AuthUserFragment target;

    private View viewNameLayout;
    private View viewUserIdLayout;
    private View viewSurnameLayout;
    private View viewPic;
    private View viewPicLayout;

    @UiThread
    public AuthUserFragment_ViewBinding(final AuthUserFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the ID is missing
        // from the layout or has the wrong type.
        target.mTVUserId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'mTVUserId'", TextView.class);
        target.mTVUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTVUserName'", TextView.class);
        target.mTVUserSurname = Utils.findRequiredViewAsType(source, R.id.tv_userSurname, "field 'mTVUserSurname'", TextView.class);
        View view;
        // iv_pic is both the bound photo field and a click target, so one lookup fills the field
        // and receives the listener.
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'mIVPic' and method 'onClick'");
        target.mIVPic = Utils.castView(view, R.id.iv_pic, "field 'mIVPic'", ImageView.class);
        viewPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Rows are only click targets, with no field on the fragment.
        view = Utils.findRequiredView(source, R.id.userIdLayout, "method 'onClick'");
        viewUserIdLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nameLayout, "method 'onClick'");
        viewNameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.surnameLayout, "method 'onClick'");
        viewSurnameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.picLayout, "method 'onClick'");
        viewPicLayout = view;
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
        // A second unbind throws, because the first call clears target.
        AuthUserFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing fields and listeners leaves no reference between the fragment and its views
        // after unbind.
        target.mTVUserId = null;
        target.mTVUserName = null;
        target.mTVUserSurname = null;
        target.mIVPic = null;

        viewPic.setOnClickListener(null);
        viewPic = null;
        viewUserIdLayout.setOnClickListener(null);
        viewUserIdLayout = null;
        viewNameLayout.setOnClickListener(null);
        viewNameLayout = null;
        viewSurnameLayout.setOnClickListener(null);
        viewSurnameLayout = null;
        viewPicLayout.setOnClickListener(null);
        viewPicLayout = null;
    }
}
