/*
 * Pager indicator for the MagicIndicator library that draws a centred row of short bars in the
 * normal colour, with one bar in the selected colour on top. The pager callbacks update the index
 * and scroll fraction, and onDraw places the selected bar from them. With followTouch off, only
 * onPageSelected moves the bar, so it jumps instead of sliding.
 */
package com.zalrino.edu.teacher.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * 短条指示器：一排短横条，当前页的横条用选中色；followTouch 为 true 时选中条随手指滑动
 */
public class RectNavigator extends View implements IPagerNavigator {
    private int rectWidth;
    private int rectHeight;
    private int rectSpacing;
    private int circleCount;
    private int circleColor;
    private int normalColor;
    private boolean followTouch = true;
    private int currentIndex;
    private float scrollOffset;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public RectNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Bar sizes are fixed at 12 dp by 3 dp with 6 dp gaps, converted once and truncated to
        // whole pixels.
        rectWidth = (int) (12 * density);
        rectHeight = (int) (3 * density);
        rectSpacing = (int) (6 * density);
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setCircleCount(int count) {
        circleCount = count;
        invalidate();
    }

    /**
     * 选中颜色
     */
    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount <= 0) {
            return;
        }
        int step = rectWidth + rectSpacing;
        // The row is centred: at density 2 the step is 24+12=36 px, four bars span 4*36-12=132 px,
        // and a 300 px wide view starts them at x=84.
        float totalWidth = step * circleCount - rectSpacing;
        float startX = (getWidth() - totalWidth) / 2f;
        float top = (getHeight() - rectHeight) / 2f;
        paint.setColor(normalColor);
        for (int i = 0; i < circleCount; i++) {
            rect.set(startX + i * step, top, startX + i * step + rectWidth, top + rectHeight);
            canvas.drawRect(rect, paint);
        }
        // The selected bar slides between slots: index 1 with offset 0.5 puts it at 84+1.5*36=138,
        // halfway between bars 1 and 2.
        float selectedX = startX + (currentIndex + scrollOffset) * step;
        paint.setColor(circleColor);
        rect.set(selectedX, top, selectedX + rectWidth, top + rectHeight);
        canvas.drawRect(rect, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (followTouch) {
            currentIndex = position;
            scrollOffset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Clears the fraction so the bar snaps onto the chosen slot even when scroll events were
        // ignored.
        currentIndex = position;
        scrollOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }
}
