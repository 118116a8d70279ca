/*
 * Collects a password in PswInputView and, once it is complete, sends it to the PasswordPresenter
 * call chosen by the type extra. Types 0 to 3 pick the screen title and the action. The unbind
 * case asks for confirmation first, and the withdraw case also passes the amount. The presenter
 * answers through the EditView callbacks. These set the prompt, show or hide errors, clear the
 * input, start Alipay authorization or report success. Authorization runs on a new thread, and its
 * result goes back to the UI thread before the presenter is called again.
 */
package com.zalrino.edu.teacher.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.AuthTask;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.EditView;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.AuthResult;
import com.zalrino.edu.teacher.dialog.AlertDialogHelper;
import com.zalrino.edu.teacher.presenter.PasswordPresenter;
import com.zalrino.edu.teacher.utils.LogUtils2;
import com.zalrino.edu.teacher.utils.VibratorUtils;
import com.zalrino.edu.teacher.widgets.PswInputView;
import com.zalrino.edu.teacher.widgets.TitleBar;

import java.util.Map;

/**
 * One screen serves four operations chosen by EXTRA_TYPE. Each finished password goes to a
 * different presenter call. Success comes back through setOperatePasswordSuccess,
 * bindAlipaySuccess, unbindAlipaySuccess or applyWithdrawSuccess, each showing one operation's
 * message.
 */
public class OperatePasswordActivity extends BaseActivity implements EditView, PswInputView.OnInputCallback {

    public static final String EXTRA_TYPE = "type"; // 0: 设置操作密码，1：绑定支付宝，2：解绑支付宝，3：提现密码
    /**
     * Optional code taken from the launching Intent and returned by getSMSCode; it is null if the
     * extra is missing.
     */
    public static final String EXTRA_CODE = "code";
    /**
     * Amount passed to payWithPassword for type 3. It is 0 when the extra is missing.
     */
    public static final String EXTRA_AMOUNT = "amount";

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_title)
    TextView mTVTitle;
    @BindView(R.id.tv_info)
    TextView mTVInfo;
    @BindView(R.id.pswInputView)
    PswInputView mPswInputView;

    private int type;
    private String code;
    private double amount;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected PasswordPresenter createPresenter() {
        return new PasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operater_password;
    }

    @Override
    protected void init(Bundle bundle) {
        // A missing type extra gives 0, the set-operate-password case.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        code = getIntent().getStringExtra(EXTRA_CODE);
        amount = getIntent().getDoubleExtra(EXTRA_AMOUNT, 0);

        // For a type outside 0 to 3, title stays 0, and that 0 is what setTitleRes receives.
        int title = 0;
        switch (type) {
            case 0:
                title = R.string.setting_operate_password;
                break;
            case 1:
                title = R.string.bind_alipay_account;
                break;
            case 2:
                title = R.string.relieve_bind_alipay_account;
                break;
            case 3:
                title = R.string.apply_withdraw;
                break;
        }
        mTitleBar.setTitleRes(title).setLeftIcon(R.mipmap.ic_back).setLeftClickListener(this);
        mPswInputView.setInputCallBack(this);
    }

    /**
     * Only the title bar's back button is handled. This method is wired through
     * setLeftClickListener and has no throttle.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }

    /**
     * Read by the presenter to get the code passed in EXTRA_CODE.
     */
    @Override
    public String getSMSCode() {
        return code;
    }

    @Override
    public void setPrompt(String text) {
        mTVTitle.setText(text);
    }

    /**
     * authV2 runs on a new thread, and the result is handled inside runOnUiThread because that
     * branch touches the input view and shows toasts.
     */
    @Override
    public void authorizeAlipay(String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(OperatePasswordActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                AuthResult authResult = new AuthResult(result, true);
                LogUtils2.debug("支付宝授权", "resultStatus = " + authResult.getResultStatus() + "\nmemo = " + authResult.getMemo());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only resultStatus "9000" goes on to changePassword with the auth code.
                        // Any other status clears the input and shows the failure toast.
                        if (authResult.getResultStatus().equals("9000")) {
                            AuthResult authCodeResult = new AuthResult(result, true);
                            ((PasswordPresenter) mPresenter).changePassword(authCodeResult.getAuthCode());
                        } else {
                            clearInput();
                            // 其他状态值则为授权失败
                            onToast(R.string.info_authorize_fail);
                        }
                    }
                });
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Shows the message and vibrates for 300 ms.
     */
    @Override
    public void showError(String msg) {
        mTVInfo.setText(msg);
        mTVInfo.setVisibility(View.VISIBLE);
        VibratorUtils.vibrate(this, 300L);
    }

    @Override
    public void hideError() {
        // Uses INVISIBLE rather than GONE, so the error line keeps its space in the layout.
        mTVInfo.setVisibility(View.INVISIBLE);
    }

    @Override
    public void clearInput() {
        mPswInputView.clearInput();
    }

    /**
     * Acts only when type is 0. For any other type this callback does nothing.
     */
    @Override
    public void setOperatePasswordSuccess() {
        switch (type) {
            case 0:
                onToast(R.string.info_operate_success);
                returnToAccountSetting();
                break;
        }
    }

    @Override
    public void bindAlipaySuccess() {
        onToast(R.string.info_bind_alipay_success);
        returnToAccountSetting();
    }

    @Override
    public void unbindAlipaySuccess() {
        onToast(R.string.info_unbind_alipay_success);
        returnToAccountSetting();
    }

    /**
     * Goes to WalletActivity instead of the account settings screen used by the other successes.
     */
    @Override
    public void applyWithdrawSuccess() {
        onToast(R.string.info_apply_withdraw_success);
        startActivity(new Intent(this, WalletActivity.class));
        finish();
    }

    /**
     * Type 0 calls inputPassword, 1 calls resetPassword, 2 calls clearPassword only after the
     * dialog is confirmed, and 3 calls payWithPassword with the amount. Any other type does
     * nothing.
     */
    @Override
    public void onPasswordComplete(final String password) {
        switch (type) {
            case 0:
                ((PasswordPresenter) mPresenter).inputPassword(password);
                break;
            case 1:
                ((PasswordPresenter) mPresenter).resetPassword(password);
                break;
            case 2:
                // The password is final so the dialog's listener can pass it to clearPassword
                // later.
                AlertDialogHelper.showMessageDialogRes(this, R.string.info_is_unbind_alipay_account, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ((PasswordPresenter) mPresenter).clearPassword(password);
                    }
                });
                break;
            case 3:
                ((PasswordPresenter) mPresenter).payWithPassword(password, amount);
                break;
        }
    }

    /**
     * Opens AccountSettingActivity and finishes this screen, so back does not return to the
     * password entry.
     */
    public void returnToAccountSetting() {
        Intent intent = new Intent(this, AccountSettingActivity.class);
        startActivity(intent);
        finish();
    }
}
