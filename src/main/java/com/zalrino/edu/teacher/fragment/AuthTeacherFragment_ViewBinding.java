/*
 * Wires AuthTeacherFragment's views for ButterKnife. The constructor looks up the three bound
 * fields in the inflated view and sends clicks on five views to target.onClick through debouncing
 * listeners; unbind undoes all of it. Each clickable view is kept in a field only so unbind can
 * remove its listener. The binding must be created on the UI thread with a layout that holds every
 * ID, and unbound once.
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

public class AuthTeacherFragment_ViewBinding implements Unbinder {
    private AuthTeacherFragment target;

    private View viewCoachingGradeLayout;
    private View viewCertificatePic;
    private View viewCertificatePicLayout;
    private View viewTitlePicLayout;
    private View viewTitlePic;

    @UiThread
    public AuthTeacherFragment_ViewBinding(final AuthTeacherFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the ID
        // is missing or the view has another type.
        target.mTVCoachingGrade = Utils.findRequiredViewAsType(source, R.id.tv_coaching_grade, "field 'mTVCoachingGrade'", TextView.class);
        View view;
        // iv_certificatePic is both a bound field and a click target, so one lookup serves both,
        // and castView checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_certificatePic, "field 'mIVCertificatePic' and method 'onClick'");
        target.mIVCertificatePic = Utils.castView(view, R.id.iv_certificatePic, "field 'mIVCertificatePic'", ImageView.class);
        viewCertificatePic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_titlePic, "field 'mIVTitlePic' and method 'onClick'");
        target.mIVTitlePic = Utils.castView(view, R.id.iv_titlePic, "field 'mIVTitlePic'", ImageView.class);
        viewTitlePic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Layout rows are only click targets, not fields; their clicks reach the same onClick
        // switch as the images.
        view = Utils.findRequiredView(source, R.id.coachingGradeLayout, "method 'onClick'");
        viewCoachingGradeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.certificatePicLayout, "method 'onClick'");
        viewCertificatePicLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.titlePicLayout, "method 'onClick'");
        viewTitlePicLayout = view;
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
        AuthTeacherFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields and listeners drops the links between views and fragment, so neither
        // holds the other after unbind.
        target.mTVCoachingGrade = null;
        target.mIVCertificatePic = null;
        target.mIVTitlePic = null;

        viewCertificatePic.setOnClickListener(null);
        viewCertificatePic = null;
        viewTitlePic.setOnClickListener(null);
        viewTitlePic = null;
        viewCoachingGradeLayout.setOnClickListener(null);
        viewCoachingGradeLayout = null;
        viewCertificatePicLayout.setOnClickListener(null);
        viewCertificatePicLayout = null;
        viewTitlePicLayout.setOnClickListener(null);
        viewTitlePicLayout = null;
    }
}
