/*
 * Sends the logout request for a RefreshView. onLogout is called together with hiding the loading
 * dialog in onFinish rather than in onSuccess, so it does not depend on the response value.
 * onSuccess does nothing beyond its detach check.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.RefreshView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;

/**
 * Description 注销的控制类
 */

public class LogoutPresenter extends BasePresenter<RefreshView> {

    public LogoutPresenter(RefreshView view) {
        super(view);
    }

    /**
     * Empty hook with no behaviour.
     */
    public void onResume() {}

    public void requestLogout() {
        if (!isViewDetached()) {
            getView().onShowLoadDig(R.string.loading);

            RequestFactory.logout().logout(new JsonResponseCallback<Boolean>(this) {
                @Override
                public void onSuccess(Boolean response) {
                    if (isViewDetached()) {
                        return;
                    }
                }

                @Override
                public void onFinish() {
                    if (!isViewDetached()) {
                        getView().onHideLoadDig();
                        getView().onLogout();
                    }
                }
            });
        }
    }
}
