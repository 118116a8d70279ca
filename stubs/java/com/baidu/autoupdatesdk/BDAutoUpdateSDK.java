// Stand-in for Baidu autoupdate SDK's BDAutoUpdateSDK: the update check, answered from settings instead of Baidu's servers.
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Settings: the JVM system properties "autoupdate.version" and "autoupdate.url". Both set (non-empty)
 * = an update of that version at that url: callback(AppUpdateInfo(version, url), null). Otherwise no
 * update: callback(null, null). The callback runs on the main thread, after cpUpdateCheck returns.
 */
public class BDAutoUpdateSDK {

    public static void cpUpdateCheck(Context context, final CPCheckUpdateCallback callback) {
        String version = System.getProperty("autoupdate.version", "");
        String url = System.getProperty("autoupdate.url", "");
        final AppUpdateInfo info = !version.isEmpty() && !url.isEmpty() ? new AppUpdateInfo(version, url) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCheckUpdateCallback(info, null);
            }
        });
    }
}
