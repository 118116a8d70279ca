/*
 * Reports the width and height in pixels of the default display, read fresh from the WindowManager
 * on each call, so the numbers follow the current orientation.
 */
package com.zalrino.edu.teacher.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * 获取屏幕宽度 - px
     * @param context Context
     * @return width
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The value is in physical pixels, not dp.
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     * @param context Context
     * @return height
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

}
