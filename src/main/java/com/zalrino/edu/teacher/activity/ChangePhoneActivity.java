/*
 * Drives a phone-plus-SMS-code form for three flows chosen by the "type" extra. In flow 2 the user
 * types a new number; in flows 1 and 3 the stored number is shown read-only. The activity acts as
 * the LoginView that RegisterPresenter works with. The presenter pulls the phone, code, phone code
 * and SMS type through the getters, and it answers through setCount, setGetCodeEnabled,
 * setUserPhoneSuccess and checkSMSCodeSuccess. mType picks both the submit action and where a
 * successful check navigates, so init must run before any click is handled.
 */
package com.zalrino.edu.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.LoginView;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.presenter.RegisterPresenter;
import com.zalrino.edu.teacher.utils.PreferenceHelper;
import com.zalrino.edu.teacher.widgets.TitleBar;

/**
 * <pre>
 *     desc   : 修改绑定手机
 * </pre>
 */
public class ChangePhoneActivity extends BaseActivity implements LoginView {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_phone)
    EditText mETPhone;
    @BindView(R.id.et_code)
    EditText mETCode;
    @BindView(R.id.btn_get_code)
    TextView mTVGetCode;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    /**
     * Flow selector read from the "type" extra. Flows 1 and 3 use the stored phone and flow 2
     * takes a typed phone. A value of 0, or any other value, leaves every default in place.
     */
    private int mType;
    /**
     * SMS type reported to the presenter through getSMSType. It is 1 for flows 1 and 3, 2 for flow
     * 2, and stays 0 if init matched no flow.
     */
    private int mVerifyType;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra("type", 0);
        int titleId = R.string.change_binding_phone;
        // Example: type 3 fills and locks the stored phone, labels the button "next", sets SMS
        // type 1 and swaps the title. An unmatched type keeps the change-binding title and the
        // layout's own button text.
        switch (mType) {
            case 1:
                mBtnSubmit.setText(R.string.next);
                mETPhone.setText((String) PreferenceHelper.getInstance().get("user_phone", ""));
                // The field is made non-focusable so the user cannot edit the stored number, which
                // getPhone reads back.
                mETPhone.setFocusable(false);
                mVerifyType = 1;
                titleId = R.string.modify_password;
                break;
            case 2:
                mBtnSubmit.setText(R.string.submit);
                mVerifyType = 2;
                break;
            case 3:
                mBtnSubmit.setText(R.string.next);
                mETPhone.setText((String) PreferenceHelper.getInstance().get("user_phone", ""));
                mETPhone.setFocusable(false);
                mVerifyType = 1;
                titleId = R.string.identity_verification;
                break;
        }
        mTitleBar.setTitleRes(titleId)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(this);
    }

    @OnClick
    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.title_left:
                    finish();
                    break;
                case R.id.btn_get_code:
                    ((RegisterPresenter) mPresenter).sendSmsCode();
                    break;
                case R.id.btn_submit:
                    // The submit action depends on the flow: flows 1 and 3 call register, flow 2
                    // calls verifySmsCode, and any other type does nothing.
                    switch (mType) {
                        case 1:
                        case 3:
                            ((RegisterPresenter) mPresenter).register();
                            break;
                        case 2:
                            ((RegisterPresenter) mPresenter).verifySmsCode();
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public String getPhone() {
        return mETPhone.getText().toString();
    }

    @Override
    public String getSMSCode() {
        return mETCode.getText().toString();
    }

    @Override
    public String getPhoneCode() {
        // Fixed phone code string handed to the presenter; no control on this screen lets the user
        // change it.
        return "86";
    }

    @Override
    public int getSMSType() {
        return mVerifyType;
    }

    @Override
    public void setCount(String count) {
        // The count replaces the get-code button's label. setGetCodeEnabled below enables or
        // disables that same button.
        mTVGetCode.setText(count);
    }

    @Override
    public void setGetCodeEnabled(boolean enabled) {
        mTVGetCode.setEnabled(enabled);
    }

    @Override
    public void setUserPhoneSuccess() {
        // Stores whatever the phone field holds when this callback fires, then opens
        // SafetyActivity.
        PreferenceHelper.getInstance().put("user_phone", getPhone());
        startActivity(SafetyActivity.class);
    }

    @Override
    public void checkSMSCodeSuccess() {
        // For types 1 and 3, the next screen gets the verified SMS code as the "code" extra, and
        // type 3 also passes "type" 0. This screen then finishes, so back navigation skips it.
        Intent intent = new Intent();
        switch (mType) {
            case 1:
                intent.setClass(this, SetPasswordActivity.class);
                break;
            case 3:
                intent.setClass(this, OperatePasswordActivity.class);
                intent.putExtra("type", 0);
                break;
        }
        intent.putExtra("code", getSMSCode());
        startActivity(intent);
        finish();
    }

}
