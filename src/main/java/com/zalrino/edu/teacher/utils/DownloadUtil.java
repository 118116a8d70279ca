/*
 * Queues a file download with the system DownloadManager, limited to Wi-Fi, shown in the
 * notification bar and downloads UI, and saved under the app's external files directory; the
 * returned id identifies the queued download.
 */
package com.zalrino.edu.teacher.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

public class DownloadUtil {
    public static long download(Context context,String url,String savePath){
        // The Request constructor throws IllegalArgumentException unless the URL uses http or
        // https.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //只在wifi中更新
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        //通知栏状态（下载中及完成后均显示）
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //在下载管理界面中显示
        request.setVisibleInDownloadsUi(true);
        //设置APK下载保存路径
        request.setDestinationInExternalFilesDir(context,null,savePath);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        //开始下载
        return manager.enqueue(request);
    }
}
