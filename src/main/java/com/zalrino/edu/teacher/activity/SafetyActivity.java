/*
 * Account-security menu with a title bar and two rows: one row opens BindingPhoneActivity, and the
 * other opens ChangePhoneActivity with extra type 1. Clicks from the title bar and from both rows
 * arrive in onClick, which first checks ClickThrottle.
 */
package com.zalrino.edu.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.LoadingView;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.presenter.BlankPresenter;
import com.zalrino.edu.teacher.widgets.TitleBar;

public class SafetyActivity extends BaseActivity implements LoadingView {

	@BindView(R.id.titleBar)
	TitleBar mTitleBar;

	@Override
	protected BasePresenter getPresenter() {
		// Delegates to createPresenter, so a subclass can supply another presenter by overriding
		// that method.
		return createPresenter();
	}

	protected BlankPresenter createPresenter() {
		return new BlankPresenter(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_safety;
	}

	@Override
	protected void init(Bundle savedInstanceState) {

		// The left click listener is this activity, so a tap on the back icon reaches onClick,
		// whose title_left case finishes the screen.
		mTitleBar.setTitleRes(R.string.safety).setLeftIcon(R.mipmap.ic_back).setLeftClickListener(this);
	}
	@Override
	@OnClick({R.id.tv_modifyPassword, R.id.tv_bindingPhone})
	public void onClick(View v) {
		if (!ClickThrottle.isClickAllowed()) {
			return;
		}
		switch (v.getId()) {
			case R.id.title_left://返回
				finish();
				break;
			case R.id.tv_bindingPhone://绑定手机
				startActivity(BindingPhoneActivity.class);
				break;
			case R.id.tv_modifyPassword://修改密码
				// Builds an explicit Intent instead of using startActivity(Class), because
				// ChangePhoneActivity must receive the int extra type set to 1.
				Intent intent = new Intent(SafetyActivity.this, ChangePhoneActivity.class);
				intent.putExtra("type",1);
				startActivity(intent);
				break;
		}
	}
}
