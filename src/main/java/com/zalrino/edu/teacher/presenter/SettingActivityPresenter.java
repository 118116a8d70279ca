/*
 * Handles logout for a settings view. It shows a loading dialog and calls the logout service. When
 * the request ends, it hides the dialog and tells the view that logout succeeded.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.inter.ISettingActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.ISettingActivityPresenter;

public class SettingActivityPresenter extends BasePresenter<ISettingActivity> implements ISettingActivityPresenter {

    public SettingActivityPresenter(ISettingActivity view) {
        super(view);
    }

    @Override
    public void onGetVersionInfo() {

    }

    @Override
    public void onCheckVersionUpdate() {

    }

    @Override
    public void onOutLogin() {
        if (!isDestroy()) {
            getView().onShowLoadDig(R.string.loading);
            HttpFactory.logout().Logout(new HttpCallback<Boolean>(this) {
                @Override
                public void onComplete(Boolean result) {
                    if (isDestroy()) {

                    }
                }

                // The view is told logout succeeded here in onLast rather than in onComplete, so
                // this step does not depend on the returned Boolean.
                @Override
                public void onLast() {
                    if (!isDestroy()) {
                        getView().onHideLoadDig();
                        getView().outLoginSuccess();
                    }
                }
            });
        }
    }

}
