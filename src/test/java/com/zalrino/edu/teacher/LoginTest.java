/*
 * Drives the login screens through Robolectric against the StubServer that AppTest starts for each
 * test: password and SMS login, the agreement link, the forgotten-password chain through
 * ChangePhoneActivity and SetPasswordActivity, and WelcomeActivity's silent re-login from stored
 * preferences. Each test starts an activity, fills its fields, taps with AppTest.tap so the click
 * throttles let repeated taps through, and then waits on a snackbar, the next started intent or a
 * stored preference. Two tests hold the server's lock so that a reply arrives late: once after the
 * login screen is destroyed, and once after WelcomeActivity's countdown has run out.
 */
package com.zalrino.edu.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalrino.edu.teacher.activity.ChangePhoneActivity;
import com.zalrino.edu.teacher.activity.LoginActivity;
import com.zalrino.edu.teacher.activity.MainActivity;
import com.zalrino.edu.teacher.activity.SetPasswordActivity;
import com.zalrino.edu.teacher.activity.WebActivity;
import com.zalrino.edu.teacher.activity.WelcomeActivity;
import com.zalrino.edu.teacher.utils.AppUtils;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginTest extends AppTest {

    /**
     * The same et_code field takes the password in password mode and the SMS code in SMS mode, so
     * one helper fills both logins.
     */
    private static void type(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_code)).setText(password);
    }

    @Test
    public void passwordLoginChecksPhoneShowsServerRefusalAndLeadsToMain() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Switches the screen to password mode first, so that every check below runs against the
        // password login.
        tap(login.findViewById(R.id.ll_passwordLoginLayout));

        // An empty phone number must be refused with the phone-number snackbar before any password
        // check matters.
        type(login, "", PASSWORD);
        tap(login.findViewById(R.id.btn_login));
        waitForSnackbar(login, CommonUtils.getStringById(R.string.err_input_correct_phone_number));

        // A wrong password reaches the server, and the server's refusal text is shown as sent.
        type(login, PHONE, "654321");
        tap(login.findViewById(R.id.btn_login));
        waitForSnackbar(login, "密码错误");

        type(login, PHONE, PASSWORD);
        tap(login.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The default of "" makes a missing access code fail the check, since only a stored code
        // is non-empty.
        assertFalse(((String) PreferenceHelper.getInstance().get("access_code", "")).isEmpty());
        // The default of 1 is the other login type, so the check fails unless 0, the password
        // login type, was really stored.
        assertEquals(0, PreferenceHelper.getInstance().get("user_login_type", 1));
        // Only the hash that the login sends is kept for the silent re-login.
        assertEquals(PASSWORD_HASH, PreferenceHelper.getInstance().get("user_password", ""));
    }

    @Test
    public void smsLoginCountsDownAndLogsInWithTheCode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.ll_phoneLoginLayout));
        Button getCode = login.findViewById(R.id.btn_get_code);
        type(login, PHONE, "");
        tap(getCode);
        // Waits until the countdown shows 59s, then lets 60 seconds of looper time pass, which
        // must run it out so the button is enabled and shows its label again.
        waitUntil(() -> "59s".equals(getCode.getText().toString()));
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(CommonUtils.getStringById(R.string.get_code), getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCodeFor(PHONE));
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // Logs in with the code the server issued for this phone, with the agreement box checked;
        // type 1 marks an SMS login, and the default of 0 makes a missing value fail.
        tap(login.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, PreferenceHelper.getInstance().get("user_login_type", 0));
    }

    @Test
    public void smsCodeReplyForALoginScreenThatHasGoneIsDropped() throws Exception {
        // Keeps the controller rather than using start(), because the test must destroy this
        // activity itself later.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        tap(login.findViewById(R.id.ll_phoneLoginLayout));
        type(login, PHONE, "");
        // While the lock is held the server cannot answer, so the code request goes out and its
        // reply is held back.
        synchronized (serverLock()) {
            tap(login.findViewById(R.id.btn_get_code));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The reply is posted to the main thread; the screen goes before it runs.
        long end = System.currentTimeMillis() + 10000;
        // Polls until the main looper has work queued, which is the posted reply; it fails after
        // ten seconds.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("no reply in time", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        // Destroys the screen before the queued reply runs; idling then runs that reply against
        // the destroyed activity, and the test passes only if nothing throws.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isDestroyed());
    }

    @Test
    public void agreementLinkOpensTheWebPage() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The agreement link is the first ClickableSpan in the checkbox text, and it is invoked
        // directly.
        CheckBox checkBox = login.findViewById(R.id.checkBox);
        ((Spanned) checkBox.getText()).getSpans(0, checkBox.length(), ClickableSpan.class)[0].onClick(checkBox);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        // A WebActivity built from that same intent must load its url extra into the WebView.
        WebView webView = start(WebActivity.class, web).findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void forgotPasswordSetsANewPasswordTheNextLoginTakes() throws Exception {
        // The stored phone is what the verification screen fills in, as the check on et_phone
        // confirms.
        PreferenceHelper.getInstance().put("user_phone", PHONE);
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.ll_passwordLoginLayout));
        tap(login.findViewById(R.id.tv_forgetPassword));
        Intent intent = nextStarted();
        assertEquals(ChangePhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));

        ChangePhoneActivity check = start(ChangePhoneActivity.class, intent);
        assertEquals(PHONE, ((EditText) check.findViewById(R.id.et_phone)).getText().toString());
        tap(check.findViewById(R.id.btn_get_code));
        // The code can only be read from the server, so the test waits until the server has issued
        // one for this phone.
        waitUntil(() -> server.smsCodeFor(PHONE) != null);
        ((EditText) check.findViewById(R.id.et_code)).setText(server.smsCodeFor(PHONE));
        tap(check.findViewById(R.id.btn_submit));
        intent = nextStarted();
        assertEquals(SetPasswordActivity.class.getName(), intent.getComponent().getClassName());

        SetPasswordActivity set = start(SetPasswordActivity.class, intent);
        ((EditText) set.findViewById(R.id.et_password)).setText("abc987");
        ((EditText) set.findViewById(R.id.et_confirm_password)).setText("abc987");
        tap(set.findViewById(R.id.btn_submit));
        // SetPasswordActivity finishes only after the server accepts the new password, and then it
        // shows the success toast.
        waitUntil(set::isFinishing);
        assertEquals(CommonUtils.getStringById(R.string.info_setting_password_success), ShadowToast.getTextOfLatestToast());

        // Back on the first login screen, still in password mode: the old password is now refused
        // and the new one accepted, so the server kept the change.
        type(login, PHONE, PASSWORD);
        tap(login.findViewById(R.id.btn_login));
        waitForSnackbar(login, "密码错误");
        type(login, PHONE, "abc987");
        tap(login.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void welcomeLogsInSilentlyWithTheStoredLogin() throws Exception {
        // login() stores a working login; before keeps its access code, so a different code proves
        // that WelcomeActivity logged in again.
        login();
        String before = (String) PreferenceHelper.getInstance().get("access_code", "");
        // Stores the running app version under sp_apk_version, as an earlier launch of this
        // version would have left it.
        PreferenceHelper.getInstance().put("sp_apk_version", AppUtils.getAppVersion(RuntimeEnvironment.getApplication()));
        start(WelcomeActivity.class);
        // Uses waitUntilNow so the looper clock stands still, and the re-login reply must arrive
        // before WelcomeActivity's timer runs out.
        waitUntilNow(() -> !before.equals(PreferenceHelper.getInstance().get("access_code", "")));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A re-login that answers only after the countdown has ended still leads to Main.
        synchronized (serverLock()) {
            start(WelcomeActivity.class);
            // Three seconds of looper time pass with the server held and nothing is started, so
            // WelcomeActivity waits for the re-login; once the lock is released, the reply leads
            // to Main.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
