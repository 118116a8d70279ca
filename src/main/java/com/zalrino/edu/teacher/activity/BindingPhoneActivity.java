/*
 * Shows the phone number saved in preferences and opens ChangePhoneActivity with type 2 when the
 * change button is tapped. This screen has no presenter.
 */
package com.zalrino.edu.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.utils.PreferenceHelper;
import com.zalrino.edu.teacher.widgets.TitleBar;

//修改绑定手机号
public class BindingPhoneActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_phone)
    TextView mTVPhone;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitleBar.setTitleRes(R.string.binding_phone)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(this);
        // Reads "user_phone" with an empty default, so a missing value shows a blank field. The
        // cast expects the stored value to be a String.
        String phone = (String) PreferenceHelper.getInstance().get("user_phone", "");
        mTVPhone.setText(phone);
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // The back click arrives here through the title bar listener set in init.
        if (ClickThrottle.isClickAllowed()) {
            switch (v.getId()) {
                case R.id.title_left:
                    finish();
                    break;
                case R.id.btn_changeBindingPhone:
                    Intent intent = new Intent(this, ChangePhoneActivity.class);
                    // type 2 is the mode value this screen passes to ChangePhoneActivity.
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    break;
            }
        }
    }
}
