/*
 * Tests the message centre, the order and system message lists, and push messages handled by
 * PushIntentService. Rows are read from the adapter's live data, and list() lays the RecyclerView
 * out so that rows can be clicked. push() builds a GeTui message-data intent by hand and runs the
 * service on it; the app's reactions are seen through Robolectric's NotificationManager, broadcast
 * list and latest AlertDialog. The paging test rewrites the seed data and restarts the server
 * before it logs in.
 */
package com.zalrino.edu.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.GTIntentService;
import com.zalrino.edu.teacher.activity.MsgActivity;
import com.zalrino.edu.teacher.activity.OrderDetailActivity;
import com.zalrino.edu.teacher.activity.OrderMsgActivity;
import com.zalrino.edu.teacher.activity.SystemMsgActivity;
import com.zalrino.edu.teacher.activity.WebActivity;
import com.zalrino.edu.teacher.beans.result.GetMessageListBean;
import com.zalrino.edu.teacher.service.PushIntentService;
import com.zalrino.edu.teacher.utils.AccountManager;
import com.zalrino.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MessagesTest extends AppTest {

    private static RecyclerView list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // Lays out at a fixed 1080x1920, because view holders exist only after layout.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @SuppressWarnings("unchecked")
    private static List<GetMessageListBean> rows(Activity activity) {
        // Returns the adapter's live list, so a bean taken from it shows later changes to that
        // row.
        return ((BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    @Test
    public void messageCentreShowsLatestOfBothKindsAndOpensTheirLists() throws Exception {
        login();
        MsgActivity msg = start(MsgActivity.class);
        TextView order = msg.findViewById(R.id.tv_order_msg_info);
        TextView system = msg.findViewById(R.id.tv_system_msg_info);
        // Both summaries are filled from server replies, so the test waits until neither is empty.
        waitUntil(() -> order.length() > 0 && system.length() > 0);
        assertEquals("课程提醒", order.getText().toString());
        assertEquals("春季教学活动通知", system.getText().toString());

        tap(msg.findViewById(R.id.orderMsgLayout));
        assertEquals(OrderMsgActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(msg.findViewById(R.id.systemMsgLayout));
        assertEquals(SystemMsgActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void orderMessagesPageToTheEndAndTappingOneMarksItReadAndOpensItsOrder() throws Exception {
        // Seed 12 order messages so that the list takes two pages of 10.
        File seed = new File(System.getProperty("stub.data", "stubs/server/data.json"));
        // The seven type-0 messages added to the seed's order messages make the twelve this test
        // waits for; their day values of -30 to -36 place them after the seed's messages.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray messages = data.getAsJsonArray("messages");
        for (int i = 0; i < 7; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", "X" + i);
            m.addProperty("type", 0);
            m.addProperty("day", -30 - i);
            m.addProperty("title", "old " + i);
            m.addProperty("data", "O1001");
            messages.add(m);
        }
        File file = File.createTempFile("messages", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // Restarts the server on the rewritten seed and logs in again, so the login and the lists
        // both use the new data.
        server.stop();
        server = StubServer.start(0, file);
        System.setProperty("server.url", "http://127.0.0.1:" + server.getPort() + "/api/");
        login();

        OrderMsgActivity activity = start(OrderMsgActivity.class);
        waitUntil(() -> rows(activity).size() == 10);
        RecyclerView rv = list(activity);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // Scrolling to the end loads the second page, then finds no more and ends paging.
        waitUntil(() -> {
            // Scrolls and lays out on every poll, because the next page is requested only when the
            // last row is bound; an item count of 12 means no footer was added when paging ended.
            rv.scrollToPosition(adapter.getItemCount() - 1);
            list(activity);
            return rows(activity).size() == 12 && adapter.getItemCount() == 12;
        });
        // "old 6" has the earliest day, -36, so it must be the last row.
        assertEquals("old 6", rows(activity).get(11).getMsgTitle());

        rv.scrollToPosition(0);
        list(activity);
        GetMessageListBean first = rows(activity).get(0);
        assertEquals("M1", first.getMsgId());
        assertEquals(0, first.getState());
        // Tapping an unread row opens the order named in its data and marks it read; the bean in
        // the list changes to state 1.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("O1001", detail.getStringExtra("order_id"));
        waitUntil(() -> first.getState() == 1);

        // A fresh screen loads the first row as read, so the read state was also stored on the
        // server.
        OrderMsgActivity again = start(OrderMsgActivity.class);
        waitUntil(() -> rows(again).size() == 10);
        assertEquals(1, rows(again).get(0).getState());
    }

    @Test
    public void tappingSystemMessageMarksItReadAndOpensItsPage() throws Exception {
        login();
        SystemMsgActivity activity = start(SystemMsgActivity.class);
        waitUntil(() -> rows(activity).size() == 4);
        RecyclerView rv = list(activity);
        GetMessageListBean first = rows(activity).get(0);
        assertEquals("M6", first.getMsgId());
        assertEquals(0, first.getState());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The page url is the server's base followed by /page/msg/ and the message id.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/page/msg/M6", web.getStringExtra("url"));

        SystemMsgActivity again = start(SystemMsgActivity.class);
        // Reopening shows M6 read, so the tap reached the server.
        waitUntil(() -> rows(again).size() == 4 && rows(again).get(0).getState() == 1);
    }

    private static List<Intent> orderStateChanges() {
        List<Intent> changes = new ArrayList<>();
        // Keeps only the broadcasts with the order_state_change action that the app has sent so
        // far.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("order_state_change".equals(sent.getAction())) {
                changes.add(sent);
            }
        }
        return changes;
    }

    private static void push(String payload) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushIntentService.class)
                .setAction(GTIntentService.ACTION_MESSAGE_DATA)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload);
        // Runs the service directly on the intent, as the push SDK would deliver it.
        Robolectric.buildService(PushIntentService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void pushesShowNotificationsThatOpenOrderOrSystemMessagesAndADialogWhenAsked() throws Exception {
        login();
        start(MsgActivity.class); // the screen a push dialog shows over
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // A type 0 push without a dialog gives a notification titled from StatusBar that opens
        // OrderDetailActivity for Data, and one order_state_change broadcast.
        push("{\"Type\":0,\"Content\":{\"Id\":50,\"Data\":\"O1002\",\"IsDialog\":false,"
                + "\"StatusBar\":{\"Title\":\"New order\",\"Content\":\"Lesson at 9\"}}}");
        waitUntil(() -> shadowOf(manager).size() == 1);
        Notification order = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New order", order.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Lesson at 9", order.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(order.contentIntent).getSavedIntent();
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("O1002", open.getStringExtra("order_id"));
        assertEquals(1, orderStateChanges().size());
        assertEquals("O1002", orderStateChanges().get(0).getStringExtra("order_id"));

        // A later push: the app numbers its notifications by uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A type 2 push with IsDialog gives a notification that opens SystemMsgActivity and a
        // dialog from DialogBar; the broadcast count stays at one, so this push sends no order
        // broadcast.
        push("{\"Type\":2,\"Content\":{\"Id\":1,\"Data\":\"http://example.test/n\",\"IsDialog\":true,"
                + "\"StatusBar\":{\"Title\":\"Notice\",\"Content\":\"Read me\"},"
                + "\"DialogBar\":{\"Title\":\"Heads up\",\"Content\":\"Service update\"}}}");
        waitUntil(() -> shadowOf(manager).size() == 2);
        Notification system = null;
        // Picks the notification by title rather than relying on the order in which the list holds
        // them.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if ("Notice".equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                system = n;
            }
        }
        assertNotNull(system);
        assertEquals(SystemMsgActivity.class.getName(),
                shadowOf(system.contentIntent).getSavedIntent().getComponent().getClassName());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Heads up", shadowOf(dialog).getTitle().toString());
        assertEquals("Service update", shadowOf(dialog).getMessage().toString());
        assertEquals(1, orderStateChanges().size());
    }

    @Test
    public void pushWithoutContentOrWithNoScreenOpenStillNotifies() throws Exception {
        // With no screen open there is nothing for a dialog to show over.
        AccountManager.getInstance().finishAll(); // no screen registered, as after a logout
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A push with no Content still gives a notification.
        push("{\"Type\":0}");
        waitUntil(() -> shadowOf(manager).size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        push("{\"Type\":2,\"Content\":{\"Id\":1,\"Data\":\"u\",\"IsDialog\":true,"
                + "\"StatusBar\":{\"Title\":\"Notice\",\"Content\":\"Read me\"},"
                + "\"DialogBar\":{\"Title\":\"Heads up\",\"Content\":\"Service update\"}}}");
        waitUntil(() -> shadowOf(manager).size() == 2);
        // With no screen open the dialog push shows no dialog, though it still notifies.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void clientIdIsSentToTheServer() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushIntentService.class)
                .setAction(GTIntentService.ACTION_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, "0123456789abcdef0123456789abcdef");
        // The client-id action makes the service send that id to the server, which keeps it as the
        // push client id.
        Robolectric.buildService(PushIntentService.class, intent).create().startCommand(0, 1);
        waitUntil(() -> "0123456789abcdef0123456789abcdef".equals(server.pushClientId()));
    }
}
