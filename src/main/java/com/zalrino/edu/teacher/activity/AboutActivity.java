/*
 * Shows the app's version on a screen with a back button. init sets the title bar, makes this
 * activity its left-click listener and fills the version text from AppUtils.getAppVersion. onClick
 * finishes the activity when the left title item is tapped.
 */
package com.zalrino.edu.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.utils.AppUtils;
import com.zalrino.edu.teacher.widgets.TitleBar;

/**
 * 关于，显示当前版本
 */
public class AboutActivity extends BaseActivity<BasePresenter> {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_version)
    TextView mTVVersion;

    /**
     * Returns null, so this screen runs with no presenter.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitleBar.setTitleRes(R.string.about_title)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(this);
        // The version string goes into the about_version format string as its only argument.
        mTVVersion.setText(getString(R.string.about_version, AppUtils.getAppVersion(this)));
    }

    @Override
    public void onClick(View view) {
        // Clicks that ClickThrottle refuses do nothing at all.
        if (ClickThrottle.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.title_left:
                    finish();
                    break;
            }
        }
    }
}
