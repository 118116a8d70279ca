package com.zalrino.edu.teacher.utils;

import android.content.Context;
import android.os.Environment;

public class StorageUtils {

    /**
     * check sdcard
     *
     * @return if sdcard ready to write
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns null when external storage is not mounted. No fallback path is given.
     */
    public static String getPublicDirectory(String type) {
        String addr = null;

        if (isExternalStorageMounted()) {
            addr = Environment.getExternalStoragePublicDirectory(type).toString();
        }
        return addr;
    }

    /**
     * get the Storage path for the app
     *
     * @param context getExternalCacheDir()
     * @return path
     */
    public static String getExternalCacheDirectory(Context context) {
        String addr = null;

        if (isExternalStorageMounted()) {
            addr = context.getExternalCacheDir().getAbsolutePath();
        }
        return addr;
    }
}
