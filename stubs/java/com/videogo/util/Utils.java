// Stand-in for EZVIZ EZOpenSDK's com.videogo.util.Utils: the toast helper the app calls.
package com.videogo.util;

import android.content.Context;
import android.widget.Toast;

public class Utils {

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
