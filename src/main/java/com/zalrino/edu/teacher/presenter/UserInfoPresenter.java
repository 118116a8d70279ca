/*
 * Loads and edits the teacher's profile for an AddressView. loadUserInfo fetches the profile,
 * keeps it in userInfo and fills the view. saveUserInfo reads the edited fields back from the view
 * and sends them. The stored profile backs only the certification check, which setCertState can
 * change locally together with its label.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.AddressView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.request.SetUserInfoReqBean;
import com.zalrino.edu.teacher.beans.result.GetUserInfoBean;
import com.zalrino.edu.teacher.utils.CommonUtils;

/**
 * Description 用户信息界面的控制类
 */
public class UserInfoPresenter extends BasePresenter<AddressView> {
    /**
     * Null until a load succeeds, and isCertNotPassed treats null as not passed.
     */
    private GetUserInfoBean userInfo;

    public UserInfoPresenter(AddressView view) {
        super(view);
    }

    public void loadUserInfo() {
        if (isViewDetached()) {
            return;
        }

        getView().onShowLoadDig(R.string.loading);

        RequestFactory.userInfo().getUserInfo(new JsonResponseCallback<GetUserInfoBean>(this) {
            @Override
            public void onSuccess(GetUserInfoBean response) {
                // A detached view or null body leaves userInfo and the view unchanged.
                if (isViewDetached() || response == null) {
                    return;
                }

                userInfo = response;

                getView().setUserHeadPic(CommonUtils.emptyIfNull(response.getUserHeadPic()));
                getView().setNickname(CommonUtils.emptyIfNull(response.getNickName()));
                // Sex -1 shows blank, 0 shows the man text, and any other value shows the woman
                // text, so 1 gives woman.
                getView().setSex(response.getUserSex() == -1 ? "" : CommonUtils.getStringById(response.getUserSex() == 0 ? R.string.man : R.string.woman));
                // Teaching years -1 shows blank. Otherwise the number is followed by the year
                // text, so 3 shows as 3 plus that text.
                getView().setTeachAge(response.getTeachYears() == -1 ? "" : response.getTeachYears() + CommonUtils.getStringById(R.string.year));
                getView().setSign(CommonUtils.emptyIfNull(response.getSign()));
                getView().setUserDesc(CommonUtils.emptyIfNull(response.getTeacherDesc()));
                // The same getAuthStatusText mapping is used again by setCertState.
                getView().setAuthState(CommonUtils.getAuthStatusText(response.getCertState()));
            }

            @Override
            public void onFinish() {
                if (!isViewDetached()) {
                    getView().onHideLoadDig();
                }
            }
        });
    }

    public void saveUserInfo() {
        if (!isViewDetached()) {
            // The nickname is sent as the user name, so an empty one is rejected before any
            // request.
            if (CommonUtils.isEmpty(getView().getNickname())) {
                getView().onShowSnackbar(R.string.err_nickname_empty);
            } else {
                // Head picture, sign and description are taken from the view as they are. Only the
                // nickname is checked.
                SetUserInfoReqBean reqBean = new SetUserInfoReqBean();
                reqBean.setUserHeadPic(getView().getUserHeadPic());
                reqBean.setUserName(getView().getNickname());
                reqBean.setSign(getView().getSign());
                reqBean.setTeacherDesc(getView().getDesc());

                getView().onShowLoadDig(R.string.info_loading);
                RequestFactory.setUserInfo().setUserInfo(reqBean, new JsonResponseCallback<Boolean>(this) {
                    @Override
                    public void onSuccess(Boolean response) {
                        if (!isViewDetached()) {
                            // Only a true response counts as saved.
                            if (response.equals(true)) {
                                getView().saveUserInfoSuccess();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (!isViewDetached()) {
                            getView().onHideLoadDig();
                        }
                    }
                });
            }
        }
    }

    /**
     * True unless a loaded profile has cert state 1, so state 0 and a missing profile both give
     * true.
     */
    public boolean isCertNotPassed() {
        return userInfo == null || userInfo.getCertState() != 1;
    }

    /**
     * Updates the stored profile only when one exists, but refreshes the label whenever the view
     * is attached, even before loadUserInfo has succeeded.
     */
    public void setCertState(int certState) {
        if (userInfo != null) {
            userInfo.setCertState(certState);
        }

        if (!isViewDetached()) {
            getView().setAuthState(CommonUtils.getAuthStatusText(certState));
        }
    }
}
