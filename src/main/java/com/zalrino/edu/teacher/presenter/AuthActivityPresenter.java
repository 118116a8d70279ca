/*
 * Drives the teacher authentication screen. onGetTeacherAuthInfo fetches the stored auth data and
 * hands it to the view, and onSubmitAuth sends the submission and reports either success or the
 * server's error text. Each call shows a loading dialog first and closes it in onLast. Every step
 * re-checks isDestroy, so a view torn down mid-request is never touched.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.inter.IAuthActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetTeacherAuthBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IAuthActivityPresenter;

/**认证信息页面 Presenter
 */
public class AuthActivityPresenter extends BasePresenter<IAuthActivity> implements IAuthActivityPresenter {

    public AuthActivityPresenter(IAuthActivity view) {
        super(view);
    }


    @Override
    public void onGetTeacherAuthInfo() {

        if (isDestroy()) return;

        getView().onShowLoadDig(R.string.loading);
        HttpFactory.getTeacherAuth().GetTeacherAuth(new HttpCallback<GetTeacherAuthBean>(this) {
            @Override
            public void onComplete(GetTeacherAuthBean authBean) {
                // A null result leaves the view unchanged; this callback does not override onErr,
                // so a failed fetch shows no message from this presenter.
                if (isDestroy() || null == authBean) return;

                getView().setTeacherAuthInfo(authBean);
            }

            @Override
            public void onLast() {
                if (isDestroy()) return;

                getView().onHideLoadDig();
            }
        });
    }

    @Override
    public void onSubmitAuth() {

        if (isDestroy()) return;

        getView().onShowLoadDig(R.string.loading);
        HttpFactory.submitAuth().SubmitAuth(new HttpCallback<Boolean>(this) {
            @Override
            public void onComplete(Boolean value) {
                // A false result ends here silently; only onErr shows a message.
                if (isDestroy() || !value) return;

                getView().submitAuthSuccess();
            }

            @Override
            public void onErr(int errType, String errMsg) {
                if (isDestroy()) return;

                getView().onShowSnackbar(errMsg);
            }

            @Override
            public void onLast() {
                if (isDestroy()) return;

                getView().onHideLoadDig();
            }
        });
    }
}
