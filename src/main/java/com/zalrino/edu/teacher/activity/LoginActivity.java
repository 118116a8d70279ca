/*
 * Runs the teacher login screen, switching between SMS-code login and password login and handing
 * every user action to a LoginPresenter. init restores the saved phone number and login mode, then
 * calls the presenter. The presenter drives the widgets back through the PlayerSettingsView
 * callbacks and reads input through getUserName, getPassword and isCheck. While the soft keyboard
 * is shown, the keyboard listener shrinks the logo and slides the layout up. A successful login
 * closes this screen and opens MainActivity.
 */
package com.zalrino.edu.teacher.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.PlayerSettingsView;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.presenter.LoginPresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.KeyboardHelper;
import com.zalrino.edu.teacher.utils.LogUtils;
import com.zalrino.edu.teacher.utils.LogUtils2;
import com.zalrino.edu.teacher.utils.PreferenceHelper;
import com.zalrino.edu.teacher.widgets.TitleBar;

/**
 * 登录页面
 *
 */
public class LoginActivity extends BaseActivity implements PlayerSettingsView, KeyboardHelper.KeyboardListener {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_logo)
    ImageView mIVLogo;
    @BindView(R.id.et_phone)
    EditText mETPhone;
    @BindView(R.id.et_code)
    EditText mETCode;
    @BindView(R.id.iv_phone_login)
    View mIVPhoneLogin;
    @BindView(R.id.iv_password_login)
    View mIVPasswordLogin;
    @BindView(R.id.rootLayout)
    View mRootLayout;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.ll_phoneLoginLayout)
    View mLLPhoneLoginLayout;
    @BindView(R.id.ll_passwordLoginLayout)
    View mLLPasswordLoginLayout;
    @BindView(R.id.checkBox)
    CheckBox mCheckBox;
    @BindView(R.id.tv_forgetPassword)
    TextView mTVForgetPassword;
    /**
     * Created in init with this activity registered as its callback, so onKeyboardChanged receives
     * both show and hide events.
     */
    private KeyboardHelper keyboardHelper;

    /**
     * The base class takes its presenter from here. Going through createPresenter keeps the
     * LoginPresenter return type, which every cast of mPresenter in this class relies on.
     */
    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.setKeyboardChangeCallback(this);
        //初始化协议文本
        setupAgreementText();
        //得到默认值
        mETPhone.setText((String) PreferenceHelper.getInstance().get("user_phone", ""));
        // The code field starts empty: only the hash of the password is stored. The same
        // EditText is read by getPassword and takes its hint from setPasswordHint.
        // A stored type of 0 selects password login. Any other value, including the default 1 when
        // nothing is stored, selects SMS login. The stored value must be an Integer or the cast
        // throws.
        if (((Integer) PreferenceHelper.getInstance().get("user_login_type", 1)) == 0) {
            ((LoginPresenter) mPresenter).showPasswordLogin();
        } else {
            ((LoginPresenter) mPresenter).showSmsLogin();
        }
    }

    /**
     * 初始化协议文本
     */
    private void setupAgreementText() {
        // The brackets are part of the clickable text, because the span below runs from index 0 to
        // the full length of this string.
        String agreement = "《" + CommonUtils.getStringById(R.string.user_register_agreement) + "》";
        SpannableString span = new SpannableString(agreement);
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link without calling super, so it takes the theme color and gets no
                // underline.
                ds.setColor(CommonUtils.getColor2(R.color.cl_theme));
            }

            @Override
            public void onClick(View widget) {
                //查看老师协议
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("url", "http://teacher-app.example/help/privacy_teacher.html");
                startActivity(intent);
            }
        }, 0, agreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // setText sets the plain prompt and append then adds the clickable agreement after it. A
        // later setText call would replace the text and drop the span.
        mCheckBox.setText(CommonUtils.getStringById(R.string.read_agreement));
        mCheckBox.append(span);
        // Without LinkMovementMethod the ClickableSpan would be drawn but never receive taps.
        // Long-click is turned off on the checkbox right after.
        mCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        mCheckBox.setLongClickable(false);
    }

    /**
     * The PlayerSettingsView callbacks drive login widgets here: the alpha of the two mode tabs,
     * the tab indicators, the get-code button, the checkbox and the forgot-password link.
     */
    @Override
    public void setPhoneLoginAlpha(float alpha) {
        mLLPhoneLoginLayout.setAlpha(alpha);
    }

    @Override
    public void setPasswordLoginAlpha(float alpha) {
        mLLPasswordLoginLayout.setAlpha(alpha);
    }

    @Override
    public void setIVPhoneLoginVisible(boolean visible) {
        mIVPhoneLogin.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setIVPasswordLoginVisible(boolean visible) {
        mIVPasswordLogin.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setGetCodeVisible(boolean visible) {
        mBtnGetCode.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setGetCodeEnable(boolean enable) {
        mBtnGetCode.setEnabled(enable);
    }

    @Override
    public void setCheckVisible(boolean visible) {
        mCheckBox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setForgetPasswordVisible(boolean visible) {
        mTVForgetPassword.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getUserName() {
        // Returns the raw phone text with no trimming or validation here.
        return mETPhone.getText().toString();
    }

    @Override
    public String getPassword() {
        return mETCode.getText().toString();
    }

    @Override
    public boolean isCheck() {
        return mCheckBox.isChecked();
    }

    @Override
    public void setPasswordHint(String hint) {
        mETCode.setHint(hint);
    }

    @Override
    public void setGetCodeTxt(String text) {
        mBtnGetCode.setText(text);
    }

    @Override
    public void loginSuccess(String accessCode) {
        finish();
        startActivity(MainActivity.class);
    }

    @OnClick({R.id.btn_login, R.id.btn_get_code, R.id.ll_phoneLoginLayout, R.id.ll_passwordLoginLayout, R.id.tv_forgetPassword})
    @Override
    public void onClick(View view) {
        // This is a second gate on top of the binding's debouncing listener. When ClickThrottle
        // refuses, the click is dropped with no feedback.
        if (ClickThrottle.isClickAllowed()) {
            try {
                switch (view.getId()) {
                    case R.id.tv_forgetPassword:
                        Intent intent = new Intent(this, ChangePhoneActivity.class);
                        // The value 1 is read by ChangePhoneActivity from the type extra.
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        break;
                    case R.id.ll_phoneLoginLayout:
                        ((LoginPresenter) mPresenter).showSmsLogin();
                        break;
                    case R.id.ll_passwordLoginLayout:
                        ((LoginPresenter) mPresenter).showPasswordLogin();
                        break;
                    case R.id.btn_get_code:
                        //点击获取验证码
                        ((LoginPresenter) mPresenter).requestSmsCode();
                        break;
                    case R.id.btn_login:
                        //点击登录
                        ((LoginPresenter) mPresenter).login();
                        break;
                }
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }

    @Override
    public void onKeyboardChanged(boolean isVisible, int height) {
        // isVisible alone picks the direction. The height argument is unused, and the layout
        // shifts by the title bar height, not by the keyboard height.
        if (isVisible) {
            LogUtils2.debug(TAG, "键盘的弹出");
            //缩放LOGO
            ScaleAnimation sa = new ScaleAnimation(1f, 0.5f, 1f, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            //布局向上移动高度
            ObjectAnimator oa = ObjectAnimator.ofFloat(mRootLayout, "y", 0f, -mTitleBar.getHeight());
            // fillAfter keeps the logo at half size after the animation ends. Without it the logo
            // would snap back to full size.
            sa.setFillAfter(true);
            // Both animations run for 200 ms, so the logo shrink and the layout slide finish
            // together.
            sa.setDuration(200);
            oa.setDuration(200);
            mIVLogo.startAnimation(sa);
            oa.start();
        } else {
            LogUtils2.debug(TAG, "键盘的收起");
            //恢复大小
            ScaleAnimation sa = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            //布局恢复原位
            // Starts from the raised position. With a 120 px title bar, show goes 0 to -120 and
            // hide goes -120 to 0.
            ObjectAnimator oa = ObjectAnimator.ofFloat(mRootLayout, "y", -mTitleBar.getHeight(), 0f);
            // Here fillAfter leaves the logo at full scale, which matches its untransformed size.
            sa.setFillAfter(true);
            sa.setDuration(200);
            oa.setDuration(200);
            mIVLogo.startAnimation(sa);
            oa.start();
        }
    }
}
