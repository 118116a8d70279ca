/*
 * Prints an exception's stack trace to standard error.
 */
package com.zalrino.edu.teacher.utils;

public class LogUtils {

    public static void logException(Exception e) {
        e.printStackTrace();
    }
}
