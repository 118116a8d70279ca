/*
 * Fills the whole canvas with the theme colour as a rectangle whose left edge has a triangular
 * notch cut into it, for use as a view background.
 */
package com.zalrino.edu.teacher.widgets;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.utils.CommonUtils;

/**
 * 左侧带三角形凹口的矩形背景
 */
public class MarkBG extends Drawable {
    private Paint mPaint;

    public MarkBG() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(CommonUtils.getColor2(R.color.cl_theme));
    }

    @Override
    public void draw(Canvas canvas) {
        // The path runs from the top-left corner round to the bottom-left corner, then inward to x
        // = 20 at half height before closing. The notch is therefore 20 px deep with its tip at
        // mid-height; on a 100 px tall canvas the tip is at (20, 50).
        Path p = new Path();
        p.moveTo(0, 0);
        p.lineTo(canvas.getWidth(), 0);
        p.lineTo(canvas.getWidth(), canvas.getHeight());
        p.lineTo(0, canvas.getHeight());
        p.lineTo(20, canvas.getHeight() / 2);
        p.close();

        canvas.drawPath(p, mPaint);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
