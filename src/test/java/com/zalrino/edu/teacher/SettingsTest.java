/*
 * Robolectric tests for the settings and account screens: the update check and APK download, the
 * about and security pages, logout, binding a new phone by SMS code and the password check. Pages
 * are started by hand, and each tap is checked against the next intent it starts, a snackbar, a
 * dialog or stored preferences. The update test is controlled through two system properties that
 * the @After method clears. The phone test reads the SMS code the local test server issued and
 * then logs in with the new number.
 */
package com.zalrino.edu.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrino.edu.teacher.activity.AboutActivity;
import com.zalrino.edu.teacher.activity.BindingPhoneActivity;
import com.zalrino.edu.teacher.activity.ChangePhoneActivity;
import com.zalrino.edu.teacher.activity.LoginActivity;
import com.zalrino.edu.teacher.activity.MainActivity;
import com.zalrino.edu.teacher.activity.SafetyActivity;
import com.zalrino.edu.teacher.activity.SetPasswordActivity;
import com.zalrino.edu.teacher.activity.SettingActivity;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingsTest extends AppTest {

    @After
    public void clearUpdate() {
        // System properties last for the whole JVM, so without this a later test would still see
        // the offered version.
        System.clearProperty("autoupdate.version");
        System.clearProperty("autoupdate.url");
    }

    @Test
    public void updateCheckSaysCurrentOrOffersTheNewVersionAndDownloadsIt() throws Exception {
        SettingActivity setting = start(SettingActivity.class);
        tap(setting.findViewById(R.id.tv_versionUpdate));
        // With neither property set, the check reports that the installed version is current.
        waitForSnackbar(setting, CommonUtils.getStringById(R.string.info_curr_net_version));

        String url = "http://127.0.0.1:" + server.getPort() + "/app/teacher-9.9.9.apk";
        System.setProperty("autoupdate.version", "9.9.9");
        System.setProperty("autoupdate.url", url);
        tap(setting.findViewById(R.id.tv_versionUpdate));
        // The dialog is polled for until its message names the offered version.
        waitUntil(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("9.9.9"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForSnackbar(setting, CommonUtils.getStringById(R.string.info_start_download));
        DownloadManager downloads = (DownloadManager) setting.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download's id is kept in preferences under "apk_download_id", and the download
        // manager's shadow looks up the queued request by that id.
        long id = (Long) PreferenceHelper.getInstance().get("apk_download_id", -1L);
        assertEquals(url, shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
    }

    @Test
    public void settingAndSafetyOpenTheirPages() throws Exception {
        // The stored phone is the one the binding page shows below.
        PreferenceHelper.getInstance().put("user_phone", PHONE);
        SettingActivity setting = start(SettingActivity.class);
        tap(setting.findViewById(R.id.tv_about));
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(setting.findViewById(R.id.tv_accountSecurity));
        Intent intent = nextStarted();
        assertEquals(SafetyActivity.class.getName(), intent.getComponent().getClassName());

        SafetyActivity safety = start(SafetyActivity.class, intent);
        tap(safety.findViewById(R.id.tv_modifyPassword));
        intent = nextStarted();
        assertEquals(ChangePhoneActivity.class.getName(), intent.getComponent().getClassName());
        // The change-phone screen is opened with type 1 from the password row and type 2 from the
        // binding page.
        assertEquals(1, intent.getIntExtra("type", 0));
        tap(safety.findViewById(R.id.tv_bindingPhone));
        intent = nextStarted();
        assertEquals(BindingPhoneActivity.class.getName(), intent.getComponent().getClassName());

        BindingPhoneActivity binding = start(BindingPhoneActivity.class, intent);
        assertEquals(PHONE, ((TextView) binding.findViewById(R.id.tv_phone)).getText().toString());
        tap(binding.findViewById(R.id.btn_changeBindingPhone));
        intent = nextStarted();
        assertEquals(ChangePhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("type", 0));
    }

    @Test
    public void logoutAfterConfirmReturnsToLoginWithoutTheStoredLogin() throws Exception {
        login();
        SettingActivity setting = start(SettingActivity.class);
        tap(setting.findViewById(R.id.btn_outLogin));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(CommonUtils.getStringById(R.string.info_is_exit_login), shadowOf(dialog).getMessage().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The default "x" only comes back for a missing key, so "" shows the login code was
        // overwritten with an empty value.
        assertEquals("", PreferenceHelper.getInstance().get("access_code", "x"));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void newPhoneIsBoundWithItsSmsCodeAndUsedByTheNextLogin() throws Exception {
        login();
        String phone = "13900000000";
        ChangePhoneActivity change = start(ChangePhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePhoneActivity.class).putExtra("type", 2));
        ((EditText) change.findViewById(R.id.et_phone)).setText(phone);
        tap(change.findViewById(R.id.btn_get_code));
        // The code only exists on the test server once the request has reached it, hence the poll.
        waitUntil(() -> server.smsCodeFor(phone) != null);
        String code = server.smsCodeFor(phone);

        ((EditText) change.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        tap(change.findViewById(R.id.btn_submit));
        waitForSnackbar(change, "验证码错误或已过期");

        ((EditText) change.findViewById(R.id.et_code)).setText(code);
        tap(change.findViewById(R.id.btn_submit));
        // A correct code returns to the security page.
        assertEquals(SafetyActivity.class.getName(), nextStarted().getComponent().getClassName());

        LoginActivity login = start(LoginActivity.class);
        // The login screen is prefilled with the newly bound number, and the account password
        // still works for it.
        assertEquals(phone, ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) login.findViewById(R.id.et_code)).setText(PASSWORD);
        tap(login.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void setPasswordRefusesPasswordsThatDiffer() throws Exception {
        // The code extra is what SetPasswordActivity is opened with.
        SetPasswordActivity set = start(SetPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class).putExtra("code", "123456"));
        ((EditText) set.findViewById(R.id.et_password)).setText("abc987");
        ((EditText) set.findViewById(R.id.et_confirm_password)).setText("abc988");
        tap(set.findViewById(R.id.btn_submit));
        // The two passwords differ only in their last character, and that is enough to be refused.
        waitForSnackbar(set, CommonUtils.getStringById(R.string.err_password_differ_reenter));
    }
}
