package com.zalrino.edu.teacher;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zalrino.edu.teacher.api.HttpClient;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.utils.HashUtils;
import com.zalrino.edu.teacher.utils.PreferenceHelper;
import com.zalrino.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Base of the app's tests: a fresh backend stand-in on a free port of 127.0.0.1 for each test,
 * with the app pointed at it through the server.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("server.url", "http://127.0.0.1:" + server.getPort() + "/api/");
    }

    /**
     * Each test has a new application with empty preferences; PreferenceHelper's singleton would
     * keep serving the first test's, so it is dropped and made again from the new application.
     */
    @Before
    public void freshPreferences() throws Exception {
        Field instance = PreferenceHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        System.clearProperty("server.url");
        server.stop();
    }

    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";
    /** What the app sends and keeps for PASSWORD: its lowercase hash. */
    protected static final String PASSWORD_HASH = HashUtils.hash(PASSWORD).toLowerCase();

    /**
     * The backend stand-in's state: while a test holds its lock, the stand-in answers no request,
     * so a reply can be made to arrive after something the test does.
     */
    protected Object serverLock() throws Exception {
        Field state = StubServer.class.getDeclaredField("state");
        state.setAccessible(true);
        return state.get(server);
    }

    /**
     * Logs the seed teacher in through the app's login request and stores the login the way
     * LoginPresenter does, as a teacher who logged in before would have it.
     */
    protected static void login() throws Exception {
        final String[] code = new String[1];
        RequestFactory.userLogin().userLogin(PHONE, PASSWORD_HASH, 0, new JsonResponseCallback<String>(AppTest.class) {
            @Override
            public void onSuccess(String accessCode) {
                code[0] = accessCode;
            }
        });
        waitUntil(() -> code[0] != null);
        PreferenceHelper.getInstance().put("user_phone", PHONE);
        PreferenceHelper.getInstance().put("user_password", PASSWORD_HASH);
        PreferenceHelper.getInstance().put("user_login_type", 0);
        PreferenceHelper.getInstance().put("access_code", code[0]);
    }

    /** Runs the main looper, advancing its clock, until the condition holds or ten seconds pass. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity the app started, waiting for it while the looper runs. */
    protected static Intent nextStarted() throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Like waitUntil, but runs only what is due on the main looper, without advancing its clock:
     * for replies that must arrive before a timer of the app runs out.
     */
    protected static void waitUntilNow(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Taps a view as a person would, one tap at a time: runs the main looper first and reopens the
     * two debounces a quick test would hit, ClickThrottle's 300 ms window and Butter Knife's (re-enabled
     * by a message that a looper reset between tests can drop).
     */
    protected static void tap(View view) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    /** A finger drags the pull-to-refresh layout down and lets go. */
    protected static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 100; y <= 900; y += 100) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    /** Waits until the app has no request in flight, then runs what their replies posted. */
    protected static void waitForReplies() throws Exception {
        waitUntil(() -> {
            synchronized (HttpClient.class) {
                return HttpClient.callsByTag.values().stream().allMatch(List::isEmpty);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a Snackbar with this text shows in the activity's window. */
    protected static void waitForSnackbar(Activity activity, String text) throws Exception {
        waitUntil(() -> {
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) {
                if (v.getId() == R.id.snackbar_text) {
                    return true;
                }
            }
            return false;
        });
    }
}
