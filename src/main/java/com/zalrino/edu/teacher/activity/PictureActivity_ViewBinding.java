/*
 * Binds PictureActivity's views: the constructor looks up mIvPic and wires the back icon's clicks
 * to the activity's onClick. unbind undoes both, and after that the binding cannot be used again.
 */
package com.zalrino.edu.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;

public class PictureActivity_ViewBinding implements Unbinder {
    private PictureActivity target;

    private View backView;

    @UiThread
    public PictureActivity_ViewBinding(PictureActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if source has no iv_pic view or it is not an ImageView; the
        // quoted text names the field in the message.
        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);

        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureActivity target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPic = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
