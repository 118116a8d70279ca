// Stand-in for Getui's PushManager: starts the app's push service and hands the app's GTIntentService its client id, with no Getui servers behind it.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The client id is made once per install (a random UUID, 32 hex digits) and kept in the
 * SharedPreferences file "igexin_push" under "client_id".
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the given push service. */
    public void initialize(Context context, Class<? extends Service> pushServiceClass) {
        context.startService(new Intent(context, pushServiceClass));
    }

    /** Starts the given intent service with this install's client id, which it receives in onReceiveClientId. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        context.startService(new Intent(context, intentServiceClass)
                .setAction(GTIntentService.ACTION_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId(context)));
    }

    private static String clientId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("igexin_push", Context.MODE_PRIVATE);
        String clientId = preferences.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("client_id", clientId).apply();
        }
        return clientId;
    }
}
