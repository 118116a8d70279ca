package com.zalrino.edu.teacher;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.utils.PreferenceHelper;
import com.zalrino.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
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

    @After
    public void stopServer() {
        System.clearProperty("server.url");
        server.stop();
    }

    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";

    /**
     * Logs the seed teacher in through the app's login request and stores the login the way
     * LoginPresenter does, as a teacher who logged in before would have it.
     */
    protected static void login() throws Exception {
        final String[] code = new String[1];
        RequestFactory.userLogin().userLogin(PHONE, PASSWORD, 0, new JsonResponseCallback<String>(AppTest.class) {
            @Override
            public void onSuccess(String accessCode) {
                code[0] = accessCode;
            }
        });
        waitUntil(() -> code[0] != null);
        PreferenceHelper.getInstance().put("user_phone", PHONE);
        PreferenceHelper.getInstance().put("user_password", PASSWORD);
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
}
