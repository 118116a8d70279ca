/*
 * Checks how the request layer turns server replies and network state into callbacks and screen
 * changes. errorFor starts a throwaway JDK HttpServer on loopback and points the server.url system
 * property at it. It then records what the GetUserInfo callback receives, so replyBranches can
 * feed raw bodies and compare the resulting "code message" strings. The other two tests drive
 * activities: one removes the active network before a password login, and the other swaps the
 * server after login() before a submit on ChangePhoneActivity. The second test expects the app to
 * return to LoginActivity.
 */
package com.zalrino.edu.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.zalrino.edu.teacher.activity.ChangePhoneActivity;
import com.zalrino.edu.teacher.activity.LoginActivity;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.beans.result.GetUserInfoBean;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.PreferenceHelper;
import com.zalrino.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class NetworkTest extends AppTest {

    /** Sends GetUserInfo to a server that answers with this raw body; returns "code message" of onError. */
    private static String errorFor(String body) throws Exception {
        // Port 0 lets the OS pick a free port, which is read back through getAddress() below;
        // binding to the loopback address keeps the server on this machine.
        HttpServer raw = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path under /api/ gets the same body with status 200, so which callback fires
        // depends only on the body's content.
        raw.createContext("/api/", ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length passed is the UTF-8 byte count, not the String length; the Chinese
            // message in replyBranches takes more bytes than chars, so using body.length() would
            // cut the reply short.
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        raw.start();
        // The request made next in this method goes to this server; the property is left set after
        // the method returns.
        System.setProperty("server.url", "http://127.0.0.1:" + raw.getAddress().getPort() + "/api/");
        // Slot 0 holds the outcome and slot 1 marks that onFinish ran; an array lets the anonymous
        // callback write to them.
        final String[] result = new String[2];
        try {
            RequestFactory.userInfo().getUserInfo(new JsonResponseCallback<GetUserInfoBean>(NetworkTest.class) {
                @Override
                public void onSuccess(GetUserInfoBean data) {
                    result[0] = "success";
                }

                @Override
                public void onError(int code, String message) {
                    // Yields for example "1002 密码错误" for the first body in replyBranches: the
                    // code, one space, then the message.
                    result[0] = code + " " + message;
                }

                @Override
                public void onFinish() {
                    result[1] = "finish";
                }
            });
            // Waiting on onFinish instead of slot 0 covers both outcomes; slot 0 stays null if
            // neither onSuccess nor onError ran.
            waitUntil(() -> result[1] != null);
        } finally {
            // Stopping in finally frees the port even when the wait fails; the 0 gives open
            // exchanges no grace period.
            raw.stop(0);
        }
        return result[0];
    }

    @Test
    public void replyBranches() throws Exception {
        // A well-formed reply with a non-zero ReturnCode reaches onError with that code and the
        // ReturnMessage unchanged.
        assertEquals("1002 密码错误", errorFor("{\"ReturnCode\":1002,\"ReturnMessage\":\"密码错误\",\"Data\":null}"));
        // A body that is not JSON ends in onError with code -2; only the prefix is checked because
        // the message text comes from the client.
        assertTrue(errorFor("<html>Bad Gateway</html>").startsWith("-2 "));
        // Auth carries a Base64 JSON block with CustomId, TimeSpan, Sign and Appid; here Sign is
        // an arbitrary 32-hex-digit string and TimeSpan lies in the past.
        String forged = Base64.encodeToString(("{\"CustomId\":\"abcdef\",\"TimeSpan\":\"2020/01/01 00:00:00\","
                + "\"Sign\":\"0123456789abcdef0123456789abcdef\",\"Appid\":\"YOUR_APP_ID\"}").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // Although ReturnCode is 0, this Auth block makes the client report -4 through onError
        // rather than call onSuccess.
        assertTrue(errorFor("{\"ReturnCode\":0,\"ReturnMessage\":\"\",\"Data\":{},\"Auth\":\"" + forged + "\"}").startsWith("-4 "));
    }

    @Test
    public void offlineRequestReportsANetworkFailureAndFinishes() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Switches the login screen to its password form before the phone and password fields are
        // filled.
        tap(login.findViewById(R.id.ll_passwordLoginLayout));
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_code)).setText(PASSWORD);
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active NetworkInfo the app sees no connection, so the login tap must fail
        // without any reply from the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(login.findViewById(R.id.btn_login));
        waitForSnackbar(login, CommonUtils.getStringById(R.string.err_http_result_fail));
        // The failure path must also close whatever dialog was shown last, so no dialog is left
        // open after the snackbar.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void replyWithExpiredLoginLogsOutToLogin() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePhoneActivity.class).putExtra("type", 2);
        ChangePhoneActivity change = start(ChangePhoneActivity.class, intent);
        ((EditText) change.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) change.findViewById(R.id.et_code)).setText("123456");
        // A server started after login() answers the submit with fresh state, and the test expects
        // that reply to be handled as an expired login.
        server.stop();
        server = StubServer.start(0);
        // Port 0 gave the new server a different port, so the base URL has to be set again.
        System.setProperty("server.url", "http://127.0.0.1:" + server.getPort() + "/api/");

        tap(change.findViewById(R.id.btn_submit));
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The "x" default would come back if the key were missing, so an empty string proves the
        // logout path wrote an empty access_code rather than removing it.
        assertEquals("", PreferenceHelper.getInstance().get("access_code", "x"));
        assertTrue(change.isFinishing());
    }
}
