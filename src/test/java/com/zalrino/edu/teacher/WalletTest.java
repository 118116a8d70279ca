/*
 * Robolectric tests of the wallet against the test server's seeded account. They cover the balance
 * and paged history, a withdrawal through CashActivity and the operating-password screen, the
 * amount cap and empty input, a wrong password, unbinding and binding the payout account, and
 * setting the operating password after SMS verification. OperatePasswordActivity's "type" extra
 * selects its role: the tests use 0 to set the password after SMS, 1 to bind, 2 to unbind and 3 to
 * withdraw. Server state changes within a test, such as the lower balance after a withdrawal or
 * the account after unbinding, so later steps depend on earlier ones.
 */
package com.zalrino.edu.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrino.edu.teacher.activity.AccountSettingActivity;
import com.zalrino.edu.teacher.activity.CashActivity;
import com.zalrino.edu.teacher.activity.CashRecordActivity;
import com.zalrino.edu.teacher.activity.ChangePhoneActivity;
import com.zalrino.edu.teacher.activity.OperatePasswordActivity;
import com.zalrino.edu.teacher.activity.WalletActivity;
import com.zalrino.edu.teacher.adapter.CashRecordAdapter;
import com.zalrino.edu.teacher.adapter.WalletAmtAdapter;
import com.zalrino.edu.teacher.beans.result.GetOwerWithdrawBean;
import com.zalrino.edu.teacher.beans.result.GetUserAmtDetailBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTest {
    /** Seed: 521.00 balance, of which 377.00 is withdrawable (income of the last 3 days is held). */
    private static final String BALANCE = "521.00";

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Wraps the shared nextStarted, asserts the target class and returns the intent so it can be
     * started.
     */
    private static Intent nextStarted(Class<?> type) throws Exception {
        Intent next = nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Starts the password screen with only a type and no amount; used for the bind and unbind
     * roles.
     */
    private static OperatePasswordActivity operatePassword(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperatePasswordActivity.class);
        intent.putExtra("type", type);
        return start(OperatePasswordActivity.class, intent);
    }

    private static CashActivity cashLoaded() throws Exception {
        CashActivity cash = start(CashActivity.class);
        // Waits until both the limit and the account id are filled, that is, until both replies
        // have arrived; callers read either one.
        waitUntil(() -> !text(cash, R.id.tv_currentLimit).isEmpty() && !text(cash, R.id.tv_zfbId).isEmpty());
        return cash;
    }

    @Test
    public void walletShowsBalanceAndHistoryAndOpensCashAndAccountSetting() throws Exception {
        login();
        WalletActivity wallet = start(WalletActivity.class);
        RecyclerView list = wallet.findViewById(R.id.recyclerView);
        WalletAmtAdapter adapter = (WalletAmtAdapter) list.getAdapter();
        // Waits for the balance and for a first page of 10 rows.
        waitUntil(() -> BALANCE.equals(text(wallet, R.id.tv_balance)) && adapter.getData().size() == 10);
        GetUserAmtDetailBean newest = adapter.getData().get(0);
        // The newest entry is +72 and carries 521 as the balance after it, matching BALANCE.
        assertEquals(72.0, newest.getAmtCount(), 0);
        assertEquals(521.0, newest.getAmount(), 0);

        // A RecyclerView has no child views until it is measured and laid out; exact 1080x1920
        // specs let rows bind, so getChildAt(0) exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        // The amount is shown signed with two decimals: 72.0 becomes "+72.00".
        assertEquals("+72.00", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(BALANCE, ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());

        // A pull and a load-more both waiting for their replies: the pulled page replaces the
        // list and is not added to it.
        synchronized (serverLock()) {
            pull(wallet.findViewById(R.id.swipeRefreshLayout));
            // Scrolling to position 9, the last of the 10 rows, and laying out triggers the
            // load-more while the pull's reply is still held.
            list.scrollToPosition(9);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        waitForReplies();
        // 10 rather than 20: the refreshed page replaced the list, and the load-more did not add
        // its page on top.
        assertEquals(10, adapter.getData().size());

        tap(wallet.findViewById(R.id.tv_withdrawCash));
        nextStarted(CashActivity.class);
        tap(wallet.findViewById(R.id.title_right));
        nextStarted(AccountSettingActivity.class);
    }

    @Test
    public void withdrawWithOperatingPasswordLowersBalanceAndShowsInRecords() throws Exception {
        login();
        CashActivity cash = cashLoaded();
        assertEquals("王**", text(cash, R.id.tv_zfbNickname));
        ((EditText) cash.findViewById(R.id.et_amount)).setText("100");
        tap(cash.findViewById(R.id.btn_confirm));
        Intent confirm = nextStarted(OperatePasswordActivity.class);
        // A withdrawal opens the password screen in role 3, with the amount passed as a double.
        assertEquals(3, confirm.getIntExtra("type", -1));
        assertEquals(100.0, confirm.getDoubleExtra("amount", 0), 0);

        OperatePasswordActivity password = start(OperatePasswordActivity.class, confirm);
        ((EditText) password.findViewById(R.id.pswInputView)).setText("123456");
        Intent back = nextStarted(WalletActivity.class);
        assertEquals(string(R.string.info_apply_withdraw_success), ShadowToast.getTextOfLatestToast());
        assertTrue(password.isFinishing());

        WalletActivity wallet = start(WalletActivity.class, back);
        RecyclerView list = wallet.findViewById(R.id.recyclerView);
        WalletAmtAdapter adapter = (WalletAmtAdapter) list.getAdapter();
        // 521.00 - 100 = 421.00, with the withdrawal now the newest entry.
        waitUntil(() -> "421.00".equals(text(wallet, R.id.tv_balance)) && adapter.getData().size() >= 10);
        assertEquals(GetUserAmtDetailBean.TYPE_CONSUME, adapter.getData().get(0).getAmtType());
        assertEquals(100.0, adapter.getData().get(0).getAmtCount(), 0);
        // Scrolling to the end loads the next page, bringing the list to 11 with a 90 entry at
        // index 10.
        list.scrollToPosition(9);
        waitUntil(() -> adapter.getData().size() == 11);
        assertEquals(90.0, adapter.getData().get(10).getAmtCount(), 0);

        CashActivity again = cashLoaded();
        // With a withdrawal pending, the all-out button shows the auditing text and the confirm
        // button is hidden.
        waitUntil(() -> string(R.string.auditing).equals(text(again, R.id.btn_allOut)));
        assertEquals(View.GONE, again.findViewById(R.id.btn_confirm).getVisibility());
        tap(again.findViewById(R.id.title_right));
        CashRecordActivity records = start(CashRecordActivity.class, nextStarted(CashRecordActivity.class));
        CashRecordAdapter recordAdapter = (CashRecordAdapter) ((RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter();
        // The record list holds 3 entries, the newest being this 100 withdrawal to the bound
        // account.
        waitUntil(() -> recordAdapter.getData().size() == 3);
        GetOwerWithdrawBean newest = recordAdapter.getData().get(0);
        assertEquals(100.0, newest.getDrawAmount(), 0);
        assertEquals("2088102146225135", newest.getAlipayUserId());
    }

    @Test
    public void cashCapsAmountAtLimitAndRefusesEmptyAmount() throws Exception {
        login();
        CashActivity cash = cashLoaded();
        EditText amount = cash.findViewById(R.id.et_amount);
        amount.setText("1000");
        // Typing 1000 above the 377 withdrawable amount is replaced by the cap, written as "377.0"
        // and not "377.00".
        assertEquals("377.0", amount.getText().toString());
        // A lone "." is not a number, so confirm shows the input-amount error.
        amount.setText("."); // no number yet
        tap(cash.findViewById(R.id.btn_confirm));
        waitForSnackbar(cash, string(R.string.err_input_amount));
        amount.setText("");
        tap(cash.findViewById(R.id.btn_confirm));
        // Empty input starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(cash.findViewById(R.id.btn_allOut));
        assertEquals("377.0", amount.getText().toString());
    }

    @Test
    public void wrongOperatingPasswordShowsMessageAndClearsInput() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperatePasswordActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("amount", 100.0);
        OperatePasswordActivity withdraw = start(OperatePasswordActivity.class, intent);
        EditText input = withdraw.findViewById(R.id.pswInputView);
        input.setText("654321");
        // A wrong password clears the input, which marks that the server's reply has arrived.
        waitUntil(() -> input.getText().length() == 0);
        assertEquals("操作密码错误，请重新输入", text(withdraw, R.id.tv_info));
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.tv_info).getVisibility());
        assertFalse(withdraw.isFinishing());

        OperatePasswordActivity bind = operatePassword(1);
        EditText bindInput = bind.findViewById(R.id.pswInputView);
        bindInput.setText("654321");
        waitUntil(() -> bindInput.getText().length() == 0);
        assertEquals("操作密码错误，请重新输入", text(bind, R.id.tv_info));

        CashActivity cash = cashLoaded();
        // The placeholder in the format string is replaced by hand, and the limit is still 377.00
        // after the refused attempt.
        assertEquals(string(R.string.current_limit).replace("%1$s", "377.00"), text(cash, R.id.tv_currentLimit));
    }

    @Test
    public void unbindAndBindAlipayAccountFromAccountSetting() throws Exception {
        login();
        AccountSettingActivity setting = start(AccountSettingActivity.class);
        waitUntil(() -> "王**".equals(text(setting, R.id.tv_alipayNickname)));
        assertEquals(string(R.string.relieve_bind_alipay_account), text(setting, R.id.tv_bindAlipay));
        // With an account bound, the button offers to unbind it and opens the password screen in
        // role 2.
        tap(setting.findViewById(R.id.tv_bindAlipay));
        Intent unbindIntent = nextStarted(OperatePasswordActivity.class);
        assertEquals(2, unbindIntent.getIntExtra("type", -1));

        OperatePasswordActivity unbind = start(OperatePasswordActivity.class, unbindIntent);
        ((EditText) unbind.findViewById(R.id.pswInputView)).setText("123456");
        // After the password, a confirmation dialog is shown; only its positive button completes
        // the unbinding.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountSettingActivity unbound = start(AccountSettingActivity.class, nextStarted(AccountSettingActivity.class));
        assertEquals(string(R.string.info_unbind_alipay_success), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> string(R.string.bind_alipay_account).equals(text(unbound, R.id.tv_bindAlipay)));
        assertEquals("", text(unbound, R.id.tv_alipayNickname));

        CashActivity cash = start(CashActivity.class);
        // Waits only for the limit, since with no account bound the account id stays empty and
        // cashLoaded would not return.
        waitUntil(() -> !text(cash, R.id.tv_currentLimit).isEmpty());
        ((EditText) cash.findViewById(R.id.et_amount)).setText("100");
        tap(cash.findViewById(R.id.btn_confirm));
        // Withdrawing with no bound account shows the binding error and starts nothing.
        waitForSnackbar(cash, string(R.string.error_bind_alipay));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Binding again uses role 1.
        tap(unbound.findViewById(R.id.tv_bindAlipay));
        Intent bindIntent = nextStarted(OperatePasswordActivity.class);
        assertEquals(1, bindIntent.getIntExtra("type", -1));
        OperatePasswordActivity bind = start(OperatePasswordActivity.class, bindIntent);
        ((EditText) bind.findViewById(R.id.pswInputView)).setText("123456");
        AccountSettingActivity bound = start(AccountSettingActivity.class, nextStarted(AccountSettingActivity.class));
        assertEquals(string(R.string.info_bind_alipay_success), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> text(bound, R.id.tv_alipayNickname).startsWith("支付宝用户"));
        CashActivity cashAgain = cashLoaded();
        // The new account id starts with the same "2088" prefix as the seeded one in the
        // withdrawal test.
        assertTrue(text(cashAgain, R.id.tv_zfbId).startsWith("2088"));
    }

    @Test
    public void setOperatingPasswordAfterSmsVerification() throws Exception {
        login();
        AccountSettingActivity setting = start(AccountSettingActivity.class);
        tap(setting.findViewById(R.id.tv_operatePassword));
        // The verification screen, opened with type 3 and the logged-in phone filled in, comes
        // before the password can be set.
        Intent verifyIntent = nextStarted(ChangePhoneActivity.class);
        assertEquals(3, verifyIntent.getIntExtra("type", -1));
        ChangePhoneActivity verify = start(ChangePhoneActivity.class, verifyIntent);
        assertEquals(PHONE, text(verify, R.id.et_phone));
        tap(verify.findViewById(R.id.btn_get_code));
        // The test reads the code the server recorded as sent, since no message arrives in the
        // test.
        waitUntil(() -> server.smsCodeFor(PHONE) != null);
        String code = server.smsCodeFor(PHONE);
        ((EditText) verify.findViewById(R.id.et_code)).setText(code);
        tap(verify.findViewById(R.id.btn_submit));
        Intent setIntent = nextStarted(OperatePasswordActivity.class);
        assertEquals(0, setIntent.getIntExtra("type", -1));
        // The verified code is passed to the password screen in role 0.
        assertEquals(code, setIntent.getStringExtra("code"));

        OperatePasswordActivity set = start(OperatePasswordActivity.class, setIntent);
        EditText input = set.findViewById(R.id.pswInputView);
        // A first entry asks for the password again; a different second entry shows the re-enter
        // error.
        input.setText("111111");
        assertEquals(string(R.string.again_input_operate_password), text(set, R.id.tv_title));
        input.setText("222222");
        assertEquals(string(R.string.err_password_input_error_reenter), text(set, R.id.tv_info));
        // After the mismatch the password is entered twice more, as a first entry and its
        // confirmation, before the save succeeds.
        input.setText("111111");
        input.setText("111111");
        nextStarted(AccountSettingActivity.class);
        assertEquals(string(R.string.info_operate_success), ShadowToast.getTextOfLatestToast());

        OperatePasswordActivity unbind = operatePassword(2);
        ((EditText) unbind.findViewById(R.id.pswInputView)).setText("111111");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        nextStarted(AccountSettingActivity.class);
        assertEquals(string(R.string.info_unbind_alipay_success), ShadowToast.getTextOfLatestToast());
    }
}
