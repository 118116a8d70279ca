/*
 * Shows the bound Alipay nickname and a bind or unbind action text. BindAlipayPresenter fills both
 * through the MessageView callbacks setAlipayNickname and setBindAlipayText. init asks the
 * presenter to load the account, and onNewIntent loads it again when the activity is brought back.
 * Tapping the bind text opens OperatePasswordActivity with a type chosen from the presenter's
 * isNotBound. Tapping the operate-password row opens ChangePhoneActivity.
 */
package com.zalrino.edu.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.MessageView;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.presenter.BindAlipayPresenter;
import com.zalrino.edu.teacher.widgets.TitleBar;

/**
 * 账号设置：显示绑定的支付宝账号，绑定/解绑支付宝，设置操作密码
 */
public class AccountSettingActivity extends BaseActivity implements MessageView {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_alipayNickname)
    TextView mTVAlipayNickname;
    @BindView(R.id.tv_bindAlipay)
    TextView mTVBindAlipay;

    /**
     * Delegates to createPresenter, whose return type is BindAlipayPresenter, the type that
     * mPresenter is cast to in init, onClick and onNewIntent.
     */
    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected BindAlipayPresenter createPresenter() {
        return new BindAlipayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitleBar.setTitleRes(R.string.account_setting)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(this);
        ((BindAlipayPresenter) mPresenter).loadAccount();
    }

    /**
     * The left title click does not come from this annotation but from setLeftClickListener(this)
     * in init, so title_left is handled in the same switch.
     */
    @OnClick({R.id.tv_bindAlipay, R.id.tv_operatePassword})
    @Override
    public void onClick(View v) {
        // Clicks refused by ClickThrottle are dropped before any intent is built.
        if (ClickThrottle.isClickAllowed()) {
            switch (v.getId()) {
                case R.id.title_left:
                    finish();
                    break;
                case R.id.tv_bindAlipay:
                    // 未绑定时绑定（type 1），已绑定时解绑（type 2），都要先输入操作密码。
                    Intent intent = new Intent(this, OperatePasswordActivity.class);
                    // Example: while the presenter reports no bound account, isNotBound is true
                    // and the extra is 1; otherwise it is 2.
                    intent.putExtra("type", ((BindAlipayPresenter) mPresenter).isNotBound() ? 1 : 2);
                    startActivity(intent);
                    break;
                case R.id.tv_operatePassword:
                    // 设置操作密码先做短信验证（type 3），验证后进入操作密码页（type 0）。
                    Intent verifyIntent = new Intent(this, ChangePhoneActivity.class);
                    verifyIntent.putExtra("type", 3);
                    startActivity(verifyIntent);
                    break;
            }
        }
    }

    @Override
    public void setAlipayNickname(String nickname) {
        // MessageView callback that puts the given nickname into tv_alipayNickname as it is.
        mTVAlipayNickname.setText(nickname);
    }

    @Override
    public void setBindAlipayText(String text) {
        // MessageView callback that sets the action label, so the same view reads as bind or
        // unbind depending on the text passed in.
        mTVBindAlipay.setText(text);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // OperatePasswordActivity comes back here after binding, unbinding or setting the password.
        super.onNewIntent(intent);
        ((BindAlipayPresenter) mPresenter).loadAccount();
    }
}
