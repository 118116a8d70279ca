/*
 * Queues a file download through the system DownloadManager and returns the id that enqueue
 * assigns to it.
 */
package com.zalrino.edu.teacher.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

/**
 * 下载工具。
 */
public class DownloadUtils {

    /**
     * 在后台下载文件。
     */
    public static long downloadFile(Context context, String fileUrl, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
        // Only Wi-Fi is allowed, so the download does not run over mobile data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        // A null type puts fileName directly in the app's external files directory.
        request.setDestinationInExternalFilesDir(context, null, fileName);

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }

}
