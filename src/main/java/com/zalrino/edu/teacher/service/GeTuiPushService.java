package com.zalrino.edu.teacher.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务。
 * <p>
 * MainActivity hands this class to PushManager.initialize, and the Getui SDK runs its push
 * connection inside it. The SDK only needs the class to exist and be declared in the manifest, so
 * it does nothing of its own. Messages arrive in PushIntentService.
 */
public class GeTuiPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
