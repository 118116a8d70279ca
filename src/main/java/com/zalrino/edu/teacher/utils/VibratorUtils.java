/*
 * Vibrates the device once for the given number of milliseconds through the system vibrator
 * service.
 */
package com.zalrino.edu.teacher.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtils {

    public static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(millis);
    }

}
