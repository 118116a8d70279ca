/*
 * Wraps a Dialog configured through a Builder. The constructor applies the style, content view and
 * cancelable flag. It then measures the content view at its natural size and sizes and places the
 * window from the screen metrics minus the margin. show, dismiss and isShowing forward to the
 * wrapped dialog.
 */
package com.zalrino.edu.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalrino.edu.teacher.R;

public class PushDownDialog {

    private Dialog mDialog;

    public PushDownDialog(Builder builder) {
        mDialog = new Dialog(builder.mContext, builder.mStyle);
        mDialog.setContentView(builder.mView);
        mDialog.setCancelable(builder.isCancelable);
        // UNSPECIFIED specs with size 0 let the view report its natural size; the measured height
        // is needed below before any layout pass has run.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        builder.mView.measure(widthSpec, heightSpec);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // The vertical offset leaves room for the content plus one margin: screen height 1920,
        // measured height 400 and margin 30 give y = 1490.
        attrs.y = getScreenHeight(builder.mContext) - builder.mView.getMeasuredHeight() - builder.mPadding;
        // The margin is taken from both sides, so a 1080-pixel screen with margin 30 gives width
        // 1020.
        attrs.width = getScreenWidth(builder.mContext) - builder.mPadding * 2;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // This animation style is applied to the window whatever style was passed to the builder.
        window.setWindowAnimations(R.style.BottomMenuAnimation);
        window.setAttributes(attrs);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * Reads heightPixels of the default display through the context's WindowManager; the
     * constructor uses it to place the window.
     */
    public int getScreenHeight(Context mContext) {
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public int getScreenWidth(Context mContext) {
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * setContentView must be called before build(), because the constructor measures the view. Style
     * and padding default to 0 when not set.
     */
    public static class Builder{
        private Context mContext;
        private int mStyle;
        private View mView;
        private boolean isCancelable;
        /**
         * Margin in pixels, subtracted from both window sides and from the vertical offset.
         */
        private int mPadding;
        public Builder(Context context){
            mContext = context;
        }

        public Builder(Context context,int style){
            mContext = context;
            this.mStyle = style;
        }

        public Builder setContentView(View view){
            this.mView = view;
            return this;
        }

        public Builder setMargin(int padding){
            this.mPadding = padding;
            return this;
        }

        public Builder setCancelable(boolean isCancelable){
            this.isCancelable = isCancelable;
            return this;
        }

        public PushDownDialog build(){
            return new PushDownDialog(this);
        }
    }
}
