/*
 * Allows a click only when more than 300 ms have passed since the last allowed one; the timestamp
 * is static and shared by all callers.
 */
package com.zalrino.edu.teacher.base;

/**
 * 防抖动限流 工具类
 */
public class ClickThrottle {

    private static long lastClickTime = 0;

    public static boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowed = currentTime - lastClickTime > 300;
        // A rejected click keeps the old time: with last at 1000, a call at 1200 is refused, and
        // one at 1301 is allowed.
        lastClickTime = isAllowed ? currentTime : lastClickTime;
        return isAllowed;
    }
}
