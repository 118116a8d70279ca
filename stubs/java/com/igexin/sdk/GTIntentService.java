// Stand-in for Getui's GTIntentService: the app's push receiver, an android.app.Service whose callbacks are driven by the intents it is started with.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

/**
 * Dispatch: each start intent is turned, on the main thread, into one callback by its action
 * (like an IntentService, the service stops itself once its intents are handled):
 * <ul>
 * <li>{@link #ACTION_CLIENT_ID} + String extra {@link #EXTRA_CLIENT_ID} → onReceiveClientId
 *     (PushManager.registerPushIntentService sends it);</li>
 * <li>{@link #ACTION_MESSAGE_DATA} + extra {@link #EXTRA_PAYLOAD}, byte[] or a String (taken as
 *     UTF-8) → onReceiveMessageData with a GTTransmitMessage of those bytes;</li>
 * <li>{@link #ACTION_ONLINE_STATE} + boolean extra {@link #EXTRA_ONLINE} → onReceiveOnlineState;</li>
 * <li>{@link #ACTION_SERVICE_PID} + int extra {@link #EXTRA_PID} → onReceiveServicePid;</li>
 * <li>{@link #ACTION_COMMAND_RESULT} + int extra {@link #EXTRA_COMMAND_ACTION} → onReceiveCommandResult.</li>
 * </ul>
 * Other actions are ignored. E.g. a push: startService(new Intent(ctx, PushIntentService.class)
 * .setAction(GTIntentService.ACTION_MESSAGE_DATA).putExtra(GTIntentService.EXTRA_PAYLOAD, json)).
 */
public abstract class GTIntentService extends Service {

    public static final String ACTION_CLIENT_ID = "com.igexin.sdk.action.CLIENT_ID";
    public static final String ACTION_MESSAGE_DATA = "com.igexin.sdk.action.MESSAGE_DATA";
    public static final String ACTION_ONLINE_STATE = "com.igexin.sdk.action.ONLINE_STATE";
    public static final String ACTION_SERVICE_PID = "com.igexin.sdk.action.SERVICE_PID";
    public static final String ACTION_COMMAND_RESULT = "com.igexin.sdk.action.COMMAND_RESULT";

    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String EXTRA_ONLINE = "online";
    public static final String EXTRA_PID = "pid";
    public static final String EXTRA_COMMAND_ACTION = "action";

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if (ACTION_CLIENT_ID.equals(action)) {
            onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        } else if (ACTION_MESSAGE_DATA.equals(action)) {
            Object payload = intent.getExtras() != null ? intent.getExtras().get(EXTRA_PAYLOAD) : null;
            byte[] bytes = payload instanceof String
                    ? ((String) payload).getBytes(StandardCharsets.UTF_8) : (byte[]) payload;
            onReceiveMessageData(this, new GTTransmitMessage(bytes));
        } else if (ACTION_ONLINE_STATE.equals(action)) {
            onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_ONLINE, false));
        } else if (ACTION_SERVICE_PID.equals(action)) {
            onReceiveServicePid(this, intent.getIntExtra(EXTRA_PID, 0));
        } else if (ACTION_COMMAND_RESULT.equals(action)) {
            onReceiveCommandResult(this, new GTCmdMessage(intent.getIntExtra(EXTRA_COMMAND_ACTION, 0)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
