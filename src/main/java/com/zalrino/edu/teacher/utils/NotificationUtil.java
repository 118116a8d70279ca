/*
 * Lazily created singleton that posts and cancels system notifications through the application
 * context. showNotification wraps the caller's intent in a PendingIntent and posts a max-priority
 * notification with default sound, vibration and lights; cancelAll and cancelById remove posted
 * notifications.
 */
package com.zalrino.edu.teacher.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;

public class NotificationUtil {
    private NotificationManager mManager;
    private Context mContext;
    private static NotificationUtil notificationUtil;

    /**
     * Only the context from the first call is used; contexts passed later are ignored.
     */
    public static NotificationUtil getInstance(Context context) {
        if (notificationUtil == null) {
            notificationUtil = new NotificationUtil(context);
        }
        return notificationUtil;
    }

    private NotificationUtil(Context context) {
        // Keeping the application context lets the static instance outlive any activity passed in.
        mContext = context.getApplicationContext();
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 通知
     * @param smallIcon 小图标
     * @param ticker 顶部滚动的语句
     * @param title 标题
     * @param largeIcon 大图标
     * @param content 内容
     * @param intent 跳转内容
     */
    public void showNotification(int smallIcon, String ticker, String title, Bitmap largeIcon, String content, Intent intent) {
        // setFlags replaces any flags already on the caller's intent with
        // FLAG_ACTIVITY_SINGLE_TOP, so the passed intent is changed.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Uptime millis as the request code gives each notification its own PendingIntent in most
        // cases, so FLAG_UPDATE_CURRENT does not overwrite an earlier notification's extras.
        PendingIntent pIntent=PendingIntent.getActivity(mContext, (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(mContext)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setDefaults(Notification.DEFAULT_ALL)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_MAX)//设置该通知优先级
                .setContentIntent(pIntent)
                .build();
        // The id is a fresh uptime reading truncated to int and is not returned, so each call
        // posts a new notification and cancelById needs the id from elsewhere.
        mManager.notify((int) SystemClock.uptimeMillis(), notification);
    }

    /**
     * 取消全部
     */
    public void cancelAll() {
        mManager.cancelAll();
    }

    /**
     * 取消指定的通知
     *
     * @param id 通知的Id
     */
    public void cancelById(int id) {
        mManager.cancel(id);
    }
}
