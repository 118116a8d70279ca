/*
 * Receives push-service callbacks and turns each transmitted JSON payload into a notification, an
 * optional order-state broadcast and an optional dialog. onReceiveMessageData parses the payload
 * into a PushBean and posts it to a Handler, so dispatchPush runs on the handler's thread rather
 * than on the callback's thread. dispatchPush builds the notification from the status-bar block
 * and picks the target screen by push type. It then broadcasts order_state_change for a fixed set
 * of content ids and finally calls showPushDialog. onReceiveClientId reports the client id to the
 * server; the other callbacks only log.
 */
package com.zalrino.edu.teacher.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.OrderDetailActivity;
import com.zalrino.edu.teacher.activity.SystemMsgActivity;
import com.zalrino.edu.teacher.api.HttpClient;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.beans.PushBean;
import com.zalrino.edu.teacher.dialog.InfoDialogs;
import com.zalrino.edu.teacher.utils.AccountManager;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.JsonUtils;
import com.zalrino.edu.teacher.utils.LogUtils2;
import com.zalrino.edu.teacher.utils.NotificationHelper;

/**
 * 个推服务。
 */
public class PushIntentService extends GTIntentService {

    /**
     * Created without an explicit Looper, so it is bound to the looper of the thread that
     * constructs the service; every parsed push passes through it before any notification or
     * dialog work.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // onReceiveMessageData is the only place in this class that posts to the handler, and
            // it always sets obj to a non-null PushBean.
            PushBean pushBean = (PushBean) msg.obj;
            dispatchPush(pushBean);
        }
    };

    private void dispatchPush(PushBean pushBean) {
        // 1. 显示通知
        if (pushBean != null) {
            // Empty defaults keep the notification texts non-null when the content or its
            // status-bar block is missing.
            String contentText = "";
            String titleText = "";
            String tickerText = "";

            if (pushBean.getContent() != null && pushBean.getContent().getStatusBar() != null) {
                PushBean.ContentBean.StatusBarBean statusBar = pushBean.getContent().getStatusBar();
                contentText = CommonUtils.emptyIfNull(statusBar.getContent());
                titleText = CommonUtils.emptyIfNull(statusBar.getTitle());
                tickerText = CommonUtils.emptyIfNull(statusBar.getContent()); // 滚动栏内容 = 正文
            }

            // For push types other than 0 and 2 this intent keeps no target class and is still
            // passed to the notification.
            Intent intent = new Intent();
            // Without a content block the extra is null.
            String data = pushBean.getContent() != null ? pushBean.getContent().getData() : null;
            // Example: type 0 with data "123" opens OrderDetailActivity with order_id "123"; type
            // 2 puts the data under url for SystemMsgActivity.
            switch (pushBean.getType()) {
                case 0:
                    // 订单
                    intent.setClass(this, OrderDetailActivity.class);
                    intent.putExtra("order_id", data);
                    break;

                case 2:
                    intent.setClass(this, SystemMsgActivity.class);
                    intent.putExtra("url", data);
                    break;

                default:
                    break;
            }

            // The large icon is decoded from resources on each push; the small icon is a separate
            // mipmap resource.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            NotificationHelper.getInstance(this)
                    .showNotification(R.mipmap.ic_logo_nor, tickerText, titleText, bitmap, contentText, intent);

            // Content ids 50, 55, 57, 59, 60 and 62 all lead to the same broadcast; any other id,
            // or a missing content block, sends none.
            if (pushBean.getContent() != null) {
                switch (pushBean.getContent().getId()) {
                    case 50:
                        sendOrderStateChange(pushBean);
                        break;

                    case 55:
                        sendOrderStateChange(pushBean);
                        break;

                    case 57:
                        sendOrderStateChange(pushBean);
                        break;

                    case 59:
                        sendOrderStateChange(pushBean);
                        break;

                    case 60:
                        sendOrderStateChange(pushBean);
                        break;

                    case 62:
                        sendOrderStateChange(pushBean);
                        break;

                    default:
                        break;
                }
            }

            // 2. 根据情况显示弹窗
            showPushDialog(pushBean);
        }
    }

    /**
     * Broadcasts order_state_change with the content data as order_id, or an empty string when the
     * bean or its content is null or CommonUtils.isEmpty reports the data empty.
     */
    private void sendOrderStateChange(PushBean pushBean) {
        Intent intent = new Intent("order_state_change");
        String orderId = (pushBean != null && pushBean.getContent() != null
                && !CommonUtils.isEmpty(pushBean.getContent().getData()))
                ? pushBean.getContent().getData()
                : "";
        intent.putExtra("order_id", orderId);
        sendBroadcast(intent);
    }

    private void showPushDialog(PushBean pushBean) {
        // A dialog is shown only when the content sets the dialog flag and carries a dialog bar,
        // over the activity on top of AccountManager's stack; with none registered it is skipped.
        if (pushBean.getContent() != null
                && pushBean.getContent().isIsDialog()
                && pushBean.getContent().getDialogBar() != null
                && AccountManager.getInstance().peek() != null) {
            PushBean.ContentBean.DialogBarBean dialogBarBean = pushBean.getContent().getDialogBar();
            InfoDialogs.show(AccountManager.getInstance().peek(),
                    CommonUtils.emptyIfNull(dialogBarBean.getTitle()), CommonUtils.emptyIfNull(dialogBarBean.getContent()));
        }
    }

    /**
     * Only logs the process id of the push service.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils2.debug("GTIntentService", "onReceiveServicePid pid = " + pid);
    }

    /**
     * The client id assigned by the push service is sent to the server through updateGt; success
     * is only logged.
     */
    @Override
    public void onReceiveClientId(Context context, String cid) {
        LogUtils2.debug("GTIntentService", "onReceiveClientId  cid = " + cid);

        JsonResponseCallback<Boolean> callback = new JsonResponseCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                LogUtils2.debug("GTIntentService", "个推cid已更新");
            }

            @Override
            public void onFinish() {
                // Clears this service's request tag through HttpClient.removeTag once the request
                // finishes.
                HttpClient.removeTag(PushIntentService.this);
            }
        };
        RequestFactory.updateGt().updateGt(cid, callback);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // The payload bytes are decoded with the platform default charset, which is UTF-8 on
        // Android.
        String data = new String(gtTransmitMessage.getPayload());
        LogUtils2.debug("GTIntentService", "onReceiveMessageData data = " + data);

        // A payload that parses to null is dropped here; only a non-null bean reaches the handler.
        PushBean pushBean = JsonUtils.fromJson(data, PushBean.class);
        if (pushBean != null) {
            Message msg = handler.obtainMessage();
            // handleMessage does not read what; only obj is used.
            msg.what = 0;
            msg.obj = pushBean;
            handler.sendMessage(msg);
        }
    }

    /**
     * Online state changes are only logged.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils2.debug("GTIntentService", "onReceiveOnlineState onlineState = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        LogUtils2.debug("GTIntentService", "onReceiveCommandResult");
    }
}
