/*
 * Splash screen that uses a LoginCheckPresenter to run a countdown and check the login session. It
 * leaves for the login, main or guide screen when the presenter calls one of the open methods. The
 * presenter updates the countdown text through showCountdown and reads the app version through
 * getAppVersion.
 */
package com.zalrino.edu.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.SplashView;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.presenter.LoginCheckPresenter;
import com.zalrino.edu.teacher.utils.AppUtils;

/**
 *启动页
 */
public class WelcomeActivity extends BaseActivity implements SplashView {
    @BindView(R.id.textView)
    TextView textView;

    @Override
    protected BasePresenter getPresenter() {
        // Returns the presenter from createPresenter, which is always a LoginCheckPresenter.
        return createPresenter();
    }

    protected LoginCheckPresenter createPresenter() {
        return new LoginCheckPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((LoginCheckPresenter) mPresenter).startCountdown();
        ((LoginCheckPresenter) mPresenter).refreshLoginSession();
    }

    @Override
    public void showCountdown(int countdown) {
        // Appending an empty string turns the int into text, so 3 becomes "3".
        textView.setText(countdown + "");
    }

    @Override
    public void openLogin() {
        startActivity(LoginActivity.class);
        // Calling finish removes the splash, so going back does not return to it; openMain and
        // openGuide do the same.
        finish();
    }

    @Override
    public void openMain() {
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void openGuide(boolean isLogon) {
        // GuideActivity has to read the isLogon flag under the extra key "date".
        startActivity(new Intent(WelcomeActivity.this, GuideActivity.class).putExtra("date", isLogon));
        finish();
    }

    @Override
    public String getAppVersion() {
        return AppUtils.getAppVersion(this);
    }


    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
    }
}
