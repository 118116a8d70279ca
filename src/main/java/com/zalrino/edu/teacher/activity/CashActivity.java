/*
 * Withdrawal screen: WithdrawPresenter loads the limit and Alipay account and fills the screen
 * through the ProfileSettingsView setters here. Each edit of the amount field is sent to
 * checkWithdrawAmount, including text set by setAmount, so the all-out button also passes through
 * that check. Confirm validates the amount and the Alipay binding, then hands the amount to
 * OperatePasswordActivity with type 3.
 */
package com.zalrino.edu.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.ProfileSettingsView;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.dialog.InfoDialogs;
import com.zalrino.edu.teacher.presenter.WithdrawPresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.widgets.TitleBar;

/**
 * 提现
 */
public class CashActivity extends BaseActivity implements TextWatcher, ProfileSettingsView {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_currentLimit)
    TextView mCurrentLimit; //当前提现额度
    @BindView(R.id.et_amount)
    EditText mETAmount; //提现金额
    @BindView(R.id.tv_zfbNickname)
    TextView mTVZFBNickname;
    @BindView(R.id.tv_zfbId)
    TextView mTVZFBID;
    @BindView(R.id.tv_cashTime)
    TextView mTVCashTime; // 提现到账时间
    @BindView(R.id.btn_allOut)
    Button mBtnAllOut;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitleBar.setTitleRes(R.string.cash)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(this)
                .setRightText(R.string.record)
                .setRightClickListener(this);
        // Registered before loadAll, so amounts the presenter sets during loading also reach
        // onTextChanged.
        mETAmount.addTextChangedListener(this);
        ((WithdrawPresenter) mPresenter).loadAll();
    }

    @OnClick
    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed()) {
            switch (v.getId()) {
                case R.id.title_left:
                    finish();
                    break;
                case R.id.title_right:
                    // The right title action opens the withdrawal record list.
                    startActivity(CashRecordActivity.class);
                    break;
                case R.id.tv_explain:
                    InfoDialogs.showInfoDialog(this, R.string.cash_explain, R.string.cash_explain_content);
                    break;
                case R.id.btn_allOut:
                    // Fills the field with the presenter's limit, and the resulting text change is
                    // checked like typed input.
                    setAmount(((WithdrawPresenter) mPresenter).getWithdrawLimit());
                    break;
                case R.id.btn_confirm:
                    //提现
                    double amount = getAmount();
                    // Empty or unparsable input counts as 0, so it fails here along with negative
                    // values. The Alipay check runs only once the amount is positive.
                    if (amount <= 0) {
                        onShowSnackbar(R.string.err_input_amount);
                        return;
                    } else if (!((WithdrawPresenter) mPresenter).hasAlipayBinding()) {
                        onShowSnackbar(R.string.error_bind_alipay);
                        return;
                    }

                    // No withdrawal is made on this screen; the amount goes on as a double extra
                    // together with type 3.
                    Intent intent = new Intent(this, OperatePasswordActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("amount", amount);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void setAmountLimit(String limit) {
        mCurrentLimit.setText(limit);
    }

    /**
     * Example: "12.5" gives 12.5.
     */
    public double getAmount() {
        String amount = mETAmount.getText().toString();
        // 空输入和不是数字的文本（如只有 "."）按 0 处理，确认时会被拒绝。
        try {
            return CommonUtils.isEmpty(amount) ? 0 : Double.valueOf(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void setAmount(double amount) {
        // String.valueOf writes doubles with a decimal point, so 100 becomes "100.0", and setting
        // the text fires onTextChanged.
        mETAmount.setText(String.valueOf(amount));
    }

    @Override
    public void setAlipayNickname(String nickname) {
        mTVZFBNickname.setText(nickname);
    }

    @Override
    public void setAlipayId(String alipayId) {
        mTVZFBID.setText(alipayId);
    }

    /**
     * 控制“全部提现”按钮是否可用，setAllOutText 设置它的文字。
     */
    @Override
    public void setAllOutEnabled(boolean enabled) {
        mBtnAllOut.setEnabled(enabled);
    }

    @Override
    public void setAllOutText(String text) {
        mBtnAllOut.setText(text);
    }

    @Override
    public void setAmountFocusable(boolean focusable) {
        // When false, the field cannot take focus, so the user cannot type an amount.
        mETAmount.setFocusable(focusable);
    }

    @Override
    public void setCashTime(String cashTime) {
        mTVCashTime.setText(cashTime);
    }

    /**
     * 控制到账时间文本的显示，setConfirmVisible 控制确认按钮的显示。
     */
    @Override
    public void setCashTimeVisible(boolean visible) {
        // GONE removes the view from the layout rather than only hiding it.
        mTVCashTime.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setConfirmVisible(boolean visible) {
        mBtnConfirm.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives the whole current text, not just the changed part, so the presenter sees the full
     * amount after each edit.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((WithdrawPresenter) mPresenter).checkWithdrawAmount(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
