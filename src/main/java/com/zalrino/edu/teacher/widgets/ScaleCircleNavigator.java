/*
 * Pager indicator for the MagicIndicator library that draws a centred row of dots whose size and
 * colour follow the scroll. onPageScrolled and onPageSelected store the page and fraction, and
 * onDraw turns them into a radius for each dot.
 */
package com.zalrino.edu.teacher.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * 圆点指示器：一排圆点，当前页的圆点放大并换色，翻页时大小随滑动渐变
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private int minRadius;
    private int maxRadius;
    private int circleSpacing;
    private int circleCount;
    private int normalCircleColor;
    private int selectedCircleColor;
    private int scrollPosition;
    private float scrollOffset;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Radii run from 3 dp to 5 dp with 8 dp between the largest dots, all truncated to whole
        // pixels.
        minRadius = (int) (3 * density);
        maxRadius = (int) (5 * density);
        circleSpacing = (int) (8 * density);
    }

    public void setCircleCount(int count) {
        circleCount = count;
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount <= 0) {
            return;
        }
        int step = maxRadius * 2 + circleSpacing;
        float totalWidth = step * circleCount - circleSpacing;
        // Slots are sized for the largest dot, and startX is the first dot's centre: at density 2
        // the step is 20+16=36, three dots span 92 px, and a 200 px view puts the first centre at
        // 54+10=64.
        float startX = (getWidth() - totalWidth) / 2f + maxRadius;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            // 1 for the page in view, falling to 0 for the pages beside it while scrolling.
            float fraction = 0;
            if (i == scrollPosition) {
                fraction = 1 - scrollOffset;
            } else if (i == scrollPosition + 1) {
                fraction = scrollOffset;
            }
            // Position 0 with offset 0.3 gives dot 0 fraction 0.7, radius 6+4*0.7=8.8 px in the
            // selected colour, and dot 1 fraction 0.3, radius 7.2 px in the normal colour; the
            // colour flips at the halfway point.
            float radius = minRadius + (maxRadius - minRadius) * fraction;
            paint.setColor(fraction >= 0.5f ? selectedCircleColor : normalCircleColor);
            canvas.drawCircle(startX + i * step, centerY, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        scrollPosition = position;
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
