/*
 * Fetches the current user's profile and fills the view. Text fields pass through checkString, and
 * the certification state is converted by MyUtils.getUserCertState before it reaches the view. The
 * loading dialog is shown before the request and hidden in onLast.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetUserInfoBean;
import com.zalrino.edu.teacher.fragment.inter.IMyFragment;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IMyFragmentPresenter;
import com.zalrino.edu.teacher.utils.MyUtils;

public class MyFragmentPresenter extends BasePresenter<IMyFragment> implements IMyFragmentPresenter {
    public MyFragmentPresenter(IMyFragment view) {
        super(view);
    }

    @Override
    public void onGetUserInfo() {
        if (!isDestroy()){
            getView().onShowLoadDig(R.string.info_loading);
            HttpFactory.getUserInfo().GetUserInfo(new HttpCallback<GetUserInfoBean>(this) {
                @Override
                public void onComplete(GetUserInfoBean result) {
                    if (!isDestroy() && result != null){
                        // An empty nickname falls back to the app name string, so the name field
                        // is never left blank.
                        getView().setUserName(!MyUtils.isEmpty(result.getNickName()) ? result.getNickName() : MyUtils.getStr(R.string.app_name));
                        getView().setUserPic(MyUtils.checkString(result.getUserHeadPic()));
                        getView().setSign(MyUtils.checkString(result.getSign()));
                        // The raw certification state from the reply is converted by MyUtils
                        // before setUserState.
                        getView().setUserState(MyUtils.getUserCertState(result.getCertState()));
                    }
                }

                @Override
                public void onLast() {
                    if (!isDestroy()){
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }
}
