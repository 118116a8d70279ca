/*
 * Shared presenter for authentication fragments. onSetTeacherAuthInfo uploads one key/value field
 * and, on a true result, tells the view which pair was saved. The type parameter lets subclasses
 * such as AuthBasicFragmentPresenter keep this upload while working with a narrower view
 * interface.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.fragment.inter.IAuthFragment;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IAuthFragmentPresenter;

/**入驻
 */
public class AuthFragmentPresenter<I extends IAuthFragment> extends BasePresenter<I> implements IAuthFragmentPresenter {

    public AuthFragmentPresenter(I view) {
        super(view);
    }


    @Override
    public void onSetTeacherAuthInfo(final int key, final String value) {
        if (isDestroy()) return;

        getView().onShowLoadDig(R.string.info_data_upload);
        HttpFactory.setTeachAuth().SetTeachAuth(key, value, new HttpCallback<Boolean>(this) {
            @Override
            public void onComplete(Boolean result) {
                if (isDestroy() || !result) return;

                getView().setTeacherAuthInfoSuccess(key, value);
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
