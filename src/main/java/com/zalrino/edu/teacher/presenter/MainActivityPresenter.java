/*
 * Tracks the teacher's work state and refreshes an access token for EZOpenSDK. onGetWorkState
 * reads the state from the server and onSetWorkState changes it; both keep the latest value in
 * mWorkStatus, which onGetState returns, and mark the view selected only when the state is 1.
 * onGetYSYAccessCode fetches a token, stores it in SPUtils and hands the stored value to
 * EZOpenSDK.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.inter.IMainActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetWorkStateBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IMainActivityPresenter;
import com.zalrino.edu.teacher.utils.LogManager;
import com.zalrino.edu.teacher.utils.MyUtils;
import com.zalrino.edu.teacher.utils.SPUtils;
import com.videogo.openapi.EZOpenSDK;

public class MainActivityPresenter extends BasePresenter<IMainActivity> implements IMainActivityPresenter {
    /**
     * Last known state, 0 until a fetch or a successful set.
     */
    private int mWorkStatus;

    public MainActivityPresenter(IMainActivity view) {
        super(view);
    }

    @Override
    public int onGetState() {
        return mWorkStatus;
    }

    @Override
    public void onGetWorkState() {
        if (!isDestroy()) {
            // No loading dialog here, unlike onSetWorkState.
            HttpFactory.getWorkState().GetWorkState(new HttpCallback<GetWorkStateBean>(this) {
                @Override
                public void onComplete(GetWorkStateBean result) {
                    if (!isDestroy()) {
                        if (result != null) {
                            mWorkStatus = result.getState();
                            getView().setWorkSelected(result.getState() == 1);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onSetWorkState(final int status) {
        if (!isDestroy()) {
            getView().onShowLoadDig(R.string.info_loading);
            HttpFactory.setWorkState().SetWorkState(status, new HttpCallback<Boolean>(this) {
                @Override
                public void onComplete(Boolean result) {
                    if (!isDestroy()) {
                        if (result) {
                            // Cache and view change only after the server returns true, so a
                            // refused change leaves the old state in both.
                            mWorkStatus = status;
                            getView().setWorkSelected(status == 1);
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
    public void onGetYSYAccessCode() {
        // It uses no view, so it runs without an isDestroy check.
        HttpFactory.getYSYCodeHttp().GetYSYCode(new HttpCallback<String>(this) {
            @Override
            public void onComplete(String result) {
                if (!MyUtils.isEmpty(result)) {
                    LogManager.i(TAG, "萤石accessCode已更新");
                    SPUtils.getInstance().put("ysy_access_code", result);
                }
            }

            @Override
            public void onLast() {
                // The token is read back from SPUtils rather than taken from result, so when the
                // request yields nothing the token stored earlier is applied, or the default given
                // to get if none was ever stored.
                EZOpenSDK.getInstance().setAccessToken((String) SPUtils.getInstance().get("ysy_access_code", ""));
            }

        });
    }


}
