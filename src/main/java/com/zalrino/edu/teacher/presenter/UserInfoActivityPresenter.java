/*
 * Loads and saves a teacher's profile for a user info view. onGetUserInfo fills the view from the
 * server and keeps the reply in mGetUserInfoBean, which isEditData and setCertState later read and
 * update. onSetUserInfo requires a nickname, then builds a request from the view's fields. Every
 * callback stops once the presenter is destroyed, and both requests hide their loading dialog in
 * onLast.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.inter.IUserInfoActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.request.SetUserInfoReqBean;
import com.zalrino.edu.teacher.beans.result.GetUserInfoBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IUserInfoActivityPresenter;
import com.zalrino.edu.teacher.utils.MyUtils;

public class UserInfoActivityPresenter extends BasePresenter<IUserInfoActivity> implements IUserInfoActivityPresenter {

    /**
     * Null until the first successful load; its certification state decides whether the profile
     * can be edited.
     */
    private GetUserInfoBean mGetUserInfoBean;

    public UserInfoActivityPresenter(IUserInfoActivity view) {
        super(view);
    }

    @Override
    public void onGetUserInfo() {
        if(!isDestroy()){
            getView().onShowLoadDig(R.string.loading);
            HttpFactory.getUserInfo().GetUserInfo(new HttpCallback<GetUserInfoBean>(this) {
                @Override
                public void onComplete(GetUserInfoBean result) {
                    if(!isDestroy()){
                        if(result!=null){
                            mGetUserInfoBean = result;
                            getView().setUserHeadPic(MyUtils.checkString(result.getUserHeadPic()));
                            getView().setNickname(MyUtils.checkString(result.getNickName()));
                            // -1 means no value and shows an empty string; 0 shows the man string
                            // and any other value shows the woman string.
                            getView().setSex(result.getUserSex() == -1?"":MyUtils.getStr(result.getUserSex()==0?R.string.man:R.string.woman));
                            // Teaching years are followed by the year string, so 5 becomes 5 plus
                            // that text, while -1 shows nothing.
                            getView().setTeachAge(result.getTeachYears() == -1?"":result.getTeachYears()+ MyUtils.getStr(R.string.year));
                            getView().setSign(MyUtils.checkString(result.getSign()));
                            getView().setUserDesc(MyUtils.checkString(result.getTeacherDesc()));
                            getView().setAuthState(MyUtils.getUserCertState(result.getCertState()));
                        }
                    }
                }

                @Override
                public void onLast() {
                    if(!isDestroy()){
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

    @Override
    public void onSetUserInfo() {
        if (!isDestroy()) {
            // An empty nickname stops the save before any dialog is shown or request is sent.
            if(MyUtils.isEmpty(getView().getNickname())){
                //请填写昵称
                getView().onShowSnackbar(R.string.err_nickname_empty);
                return;
            }
            SetUserInfoReqBean bean = new SetUserInfoReqBean();
            bean.setUserHeadPic(getView().getUserHeadPic());
            bean.setUserName(getView().getNickname());
            bean.setSign(getView().getSign());
            bean.setTeacherDesc(getView().getDesc());
            getView().onShowLoadDig(R.string.info_loading);
            HttpFactory.setUserInfo().SetUserInfo(bean, new HttpCallback<Boolean>(this) {
                @Override
                public void onComplete(Boolean result) {
                    if (!isDestroy()) {
                        if (result) {
                            getView().saveUserInfoSuccess();
                        }
                    }
                }

                @Override
                public void onLast() {
                    if (!isDestroy()) {
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

    @Override
    public boolean isEditData() {
        // Editing is allowed while no profile is cached or while the cached certification state is
        // anything other than 1; a cached state of 1 returns false.
        return mGetUserInfoBean == null || mGetUserInfoBean.getCertState() != 1;
    }

    /**
     * Updates the cached state first so that a later isEditData call sees it, even when the view
     * is already destroyed and cannot be refreshed.
     */
    @Override
    public void setCertState(int state) {
        if(mGetUserInfoBean!=null){
            mGetUserInfoBean.setCertState(state);
        }
        if (!isDestroy()) {
            getView().setAuthState(MyUtils.getUserCertState(state));
        }
    }

}
