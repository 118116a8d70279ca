package com.zalrino.edu.teacher.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播翻页效果：离开中间的页面缩小、变淡
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    public ZoomPageTransformer(Context context) {
    }

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the page in the middle and -1 / 1 for the pages beside it.
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1 - (1 - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - (1 - MIN_ALPHA) * distance);
    }
}
