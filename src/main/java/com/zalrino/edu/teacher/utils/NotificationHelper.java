/*
 * Posts heads-up notifications that open a given Intent when tapped, through one lazily created
 * shared instance that holds the application context and the NotificationManager. Each post takes
 * its request code and notification id from SystemClock.uptimeMillis(). A later notification
 * therefore normally appears beside an earlier one instead of replacing it.
 */
package com.zalrino.edu.teacher.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;

public class NotificationHelper {

    private static NotificationHelper instance;
    private Context appContext;
    private NotificationManager notificationManager;

    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    private NotificationHelper(Context context) {
        // The application context is kept so the shared instance does not hold on to the caller's
        // Activity.
        appContext = context.getApplicationContext();
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void showNotification(int icon, String ticker, String title, Bitmap logo, String text, Intent targetIntent) {
        //if the activity is already on top, do not create a new one
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // setFlags above replaces every flag the caller had set on targetIntent. The caller's
        // intent object itself is changed.
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, (int) SystemClock.uptimeMillis(), targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = (new Notification.Builder(appContext))
                .setSmallIcon(icon)
                .setTicker(ticker)
                .setLargeIcon(logo)
                .setContentTitle(title)
                .setContentText(text)
                .setDefaults(Notification.DEFAULT_ALL)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setOngoing(false)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .build();

        notificationManager.notify((int) SystemClock.uptimeMillis(), notification);
    }
}
