/*
 * Launches system activities from a context: placing a phone call, opening an SMS composer with
 * prefilled text, and viewing a local video file.
 */
package com.zalrino.edu.teacher.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {
    public static void call(Context context, String phone){
        Intent callIntent = new Intent();
        // ACTION_CALL dials directly and needs the CALL_PHONE permission; without it startActivity
        // throws SecurityException.
        callIntent.setAction(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phone));
        context.startActivity(callIntent);
    }

    public static void sms(Context context, String phone, String content){
        Intent smsIntent = new Intent();
        smsIntent.setAction(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:"+phone));
        smsIntent.putExtra("sms_body", content);
        context.startActivity(smsIntent);
    }

    public static void playVideo(Context context, String path)throws Exception{
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("file://"+ path);
        intent.setDataAndType(uri, "video/*");
        context.startActivity(intent);
    }
}
