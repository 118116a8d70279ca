/*
 * Fetches the user's profile and fills the MyView with name, avatar, signature and certification
 * status, showing a loading dialog until the request finishes.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetUserInfoBean;
import com.zalrino.edu.teacher.fragment.views.MyView;
import com.zalrino.edu.teacher.utils.CommonUtils;

/**
 * 个人信息
 */
public class UserInfoPresenter2 extends BasePresenter<MyView> {
    public UserInfoPresenter2(MyView view) {
        super(view);
    }

    /**
     * 加载用户个人信息
     */
    public void loadUserInfo() {
        if (isViewDetached()) return;
        getView().onShowLoadDig(R.string.info_loading);
        RequestFactory.userInfo().getUserInfo(new JsonResponseCallback<GetUserInfoBean>(this) {
            @Override
            public void onSuccess(GetUserInfoBean data) {
                // A null reply changes nothing but the dialog, which onFinish still closes.
                if (isViewDetached() || data == null) return;
                // An empty nickname falls back to the app name string; the avatar and sign become
                // empty strings when null, and the certification state is turned into display text
                // by getAuthStatusText.
                getView().showUserName(CommonUtils.isEmpty(data.getNickName()) ? CommonUtils.getStringById(R.string.app_name) : data.getNickName());
                getView().showAvatar(CommonUtils.emptyIfNull(data.getUserHeadPic()));
                getView().showSign(CommonUtils.emptyIfNull(data.getSign()));
                getView().showState(CommonUtils.getAuthStatusText(data.getCertState()));
            }

            @Override
            public void onFinish() {
                if (isViewDetached()) return;
                getView().onHideLoadDig();
            }
        });
    }
}
