/*
 * Profile tab backed by UserInfoPresenter2. initView sets the title and asks the presenter to load
 * the user, and the presenter answers through showAvatar, showUserName, showState and showSign.
 * Row taps come from the binder to onClick, which opens the matching screen. The user-info screen
 * alone is started for a result, and a RESULT_OK return reloads the profile.
 */
package com.zalrino.edu.teacher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.AlbumActivity;
import com.zalrino.edu.teacher.activity.OrderListActivity;
import com.zalrino.edu.teacher.activity.SettingActivity;
import com.zalrino.edu.teacher.activity.UserInfoActivity;
import com.zalrino.edu.teacher.activity.WalletActivity;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.fragment.views.MyView;
import com.zalrino.edu.teacher.presenter.UserInfoPresenter2;
import com.zalrino.edu.teacher.utils.glide.CircleCropTransform;
import com.zalrino.edu.teacher.widgets.TitleBar;

public class MyFragment extends BaseFragment implements MyView {

    /**
     * Package-private so MyFragment_ViewBinding can assign these fields, which unbind resets to
     * null.
     */
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_pic)
    ImageView mIVPic;
    @BindView(R.id.tv_userName)
    TextView mTVUserName;
    @BindView(R.id.tv_sign)
    TextView mTVSign;
    @BindView(R.id.tv_state)
    TextView mTVState;

    @Override
    protected BasePresenter createPresenter() {
        return newMyPresenter();
    }

    protected UserInfoPresenter2 newMyPresenter() {
        // Must return a UserInfoPresenter2, since initView and onActivityResult cast the presenter
        // to that type.
        return new UserInfoPresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {
        mTitleBar.setTitleRes(R.string.my);
        ((UserInfoPresenter2) presenter).loadUserInfo();
    }

    @Override
    public void showAvatar(String avatarUrl) {
        // The request goes through the application context, so it is tied to the application's
        // lifetime rather than the fragment's. The image is cropped to a circle, and the default
        // teacher picture is shown when loading fails.
        Glide.with(context.getApplicationContext()).load(avatarUrl).bitmapTransform(new CircleCropTransform(context))
                .error(R.mipmap.ic_def_teach_pic).into(mIVPic);
    }

    @Override
    public void showUserName(String userName) {
        mTVUserName.setText(userName);
    }

    @Override
    public void showState(String state) {
        mTVState.setText(state);
    }

    @Override
    public void showSign(String sign) {
        mTVSign.setText(sign);
    }

    /**
     * The binder wires exactly these five ids to this method, through debouncing listeners.
     */
    @OnClick({R.id.userInfoLayout, R.id.walletLayout, R.id.orderLayout, R.id.albumLayout, R.id.settingLayout})
    @Override
    public void onClick(View v) {
        // A tap that ClickThrottle rejects opens nothing.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.userInfoLayout:
                // Request code 100 is the one that onActivityResult matches to reload the profile.
                startActivityForResult(new Intent(context, UserInfoActivity.class), 100);
                break;
            case R.id.walletLayout:
                navigateTo(WalletActivity.class);
                break;
            case R.id.orderLayout:
                navigateTo(OrderListActivity.class);
                break;
            case R.id.albumLayout:
                navigateTo(AlbumActivity.class);
                break;
            case R.id.settingLayout:
                navigateTo(SettingActivity.class);
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return triggers a reload. A cancelled or other result leaves the shown
        // profile unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    ((UserInfoPresenter2) presenter).loadUserInfo();
                    break;
                default:
                    break;

            }
        }
    }
}
