/*
 * Presenter for the basic-information step of teacher authentication. It inherits the key/value
 * upload from AuthFragmentPresenter and adds loading of the education options list for the view.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.result.GetEducationBean;
import com.zalrino.edu.teacher.fragment.inter.IAuthBasicFragment;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IAuthBasicFragmentPresenter;

import java.util.List;

/**认证信息1页面 Presenter
 */
public class AuthBasicFragmentPresenter extends AuthFragmentPresenter<IAuthBasicFragment> implements IAuthBasicFragmentPresenter {

    public AuthBasicFragmentPresenter(IAuthBasicFragment view) {
        super(view);
    }


    @Override
    public void onGetEducationList() {

        if (isDestroy()) return;

        getView().onShowLoadDig(R.string.loading);
        HttpFactory.getEducation().GetEducation(new HttpCallback<List<GetEducationBean>>(this) {
            @Override
            public void onComplete(List<GetEducationBean> beanList) {
                // Null or empty lists are dropped, so setEducationList is only called with at
                // least one entry; the dialog still closes in onLast.
                if (isDestroy() || beanList == null || beanList.size() <= 0) return;

                getView().setEducationList(beanList);
            }

            @Override
            public void onLast() {
                if (isDestroy()) return;

                getView().onHideLoadDig();
            }
        });
    }
}
