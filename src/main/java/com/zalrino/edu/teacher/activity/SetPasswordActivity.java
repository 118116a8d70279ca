/*
 * Lets the user set a new password: two EditTexts hold the new and the confirming password, and
 * the code extra arrives through the intent. Submit hands control to ChangePasswordPresenter,
 * which is built with this activity as its view and can read the input through the three getters.
 * onPasswordChanged, the view callback, shows a success toast and closes the screen.
 */
package com.zalrino.edu.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.InfoView;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.presenter.ChangePasswordPresenter;
import com.zalrino.edu.teacher.widgets.TitleBar;

/**
 * 设置密码
 */
public class SetPasswordActivity extends BaseActivity implements InfoView {

    /**
     * The "code" extra, handed out through getVerifyCode.
     */
    private String code;

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_password)
    EditText mETPassword;
    @BindView(R.id.et_confirm_password)
    EditText mETConfirmPassword;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * The return type is ChangePasswordPresenter, so an override must still return that type, and
     * the cast in onClick depends on it.
     */
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra leaves code null, and getVerifyCode then returns null.
        code = getIntent().getStringExtra("code");
        mTitleBar.setTitleRes(R.string.setting_password).setLeftIcon(R.mipmap.ic_back).setLeftClickListener(this);

    }

    @Override
    @OnClick({R.id.btn_submit})
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_left://返回
                finish();
                break;
            case R.id.btn_submit:
                ((ChangePasswordPresenter) mPresenter).submit();
                break;
        }
    }

    @Override
    public String getNewPassword() {
        // Returns the raw text, spaces included; an empty field gives an empty string, never null.
        return mETPassword.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return mETConfirmPassword.getText().toString();
    }

    /**
     * Reads the value stored in init; this getter never reads the intent again.
     */
    @Override
    public String getVerifyCode() {
        return code;
    }

    @Override
    public void onPasswordChanged() {
        // The toast comes first and the screen finishes after it, and the toast stays visible once
        // the activity is gone.
        onToast(R.string.info_setting_password_success);
        finish();
    }
}
