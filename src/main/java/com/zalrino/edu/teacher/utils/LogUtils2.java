/*
 * Routes tagged messages to android.util.Log according to an internal level flag.
 */
package com.zalrino.edu.teacher.utils;

import android.util.Log;

public class LogUtils2 {

    public static void error(String tag, String msg) {
        log(tag, msg, 0);
    }

    public static void info(String tag, String msg) {
        log(tag, msg, 1);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg, 2);
    }

    public static void warn(String tag, String msg) {
        log(tag, msg, 4);
    }

    /**
     * Flags map 0 to error, 1 to info, 2 to debug, 3 to verbose and 4 to warn; no public method
     * passes 3, and any other flag logs nothing.
     */
    private static void log(String tag, String msg, int flag) {
        switch (flag) {
            case 2:
                Log.d(tag, msg);
                break;
            case 1:
                Log.i(tag, msg);
                break;
            case 4:
                Log.w(tag, msg);
                break;
            case 3:
                Log.v(tag, msg);
                break;
            case 0:
                Log.e(tag, msg);
        }

    }
}
