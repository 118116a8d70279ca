/*
 * Runs the SMS-verified phone change. onGetPhoneCode requests a code and starts a countdown on the
 * get-code button. onCheckSMSCode checks a received code, and onSetUserPhone saves the new number
 * with its code. All three read their inputs from the view at call time. mCount and mHandler link
 * a successful code request to the per-second countdown.
 */
package com.zalrino.edu.teacher.presenter;

import android.os.Handler;
import android.os.Message;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.inter.IChangePhoneActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IChangePhoneActivityPresenter;
import com.zalrino.edu.teacher.utils.MyUtils;

public class ChangePhoneActivityPresenter extends BasePresenter<IChangePhoneActivity> implements IChangePhoneActivityPresenter {

    /**
     * Seconds left before another code can be requested; set to 60 on each successful request and
     * decremented by the handler.
     */
    private int mCount;

    public ChangePhoneActivityPresenter(IChangePhoneActivity view) {
        super(view);
    }


    @Override
    public void onGetPhoneCode() {
        if (isDestroy()) return;

        if (!MyUtils.isMobileNumber(getView().getPhone())) {
            getView().onShowSnackbar(R.string.err_input_correct_phone_number);
            return;
        }

        getView().onShowLoadDig(R.string.loading);
        HttpFactory.getSMSCode().GetSMSCode(getView().getPhone(), getView().getSMSType(), getView().getPhoneCode(), new HttpCallback<Boolean>(this) {
            @Override
            public void onComplete(Boolean result) {
                if (isDestroy() || !result) return;

                // The button is disabled before the countdown starts and re-enabled only by the
                // handler when mCount reaches zero.
                mCount = 60;
                getView().setGetCodeEnabled(false);
                mHandler.sendEmptyMessage(0);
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

    @Override
    public void onSetUserPhone() {

        if (isDestroy()) return;

        if (!MyUtils.isMobileNumber(getView().getPhone())) {
            getView().onShowSnackbar(R.string.err_input_correct_phone_number);
            return;
        } else if (MyUtils.isEmpty(getView().getSMSCode())) {
            getView().onShowSnackbar(R.string.err_input_phone_sms_code);
            return;
        }

        getView().onShowLoadDig(R.string.loading);
        HttpFactory.setUserPhone().SetUserPhone(getView().getPhone(), getView().getSMSCode(), new HttpCallback<Boolean>(this) {
            @Override
            public void onComplete(Boolean result) {
                if (isDestroy() || !result) return;

                getView().setUserPhoneSuccess();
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

    @Override
    public void onCheckSMSCode() {
        // Unlike the other two calls, no local validation happens here; the view's values go to
        // the server as they are.
        if (isDestroy()) return;

        getView().onShowLoadDig(R.string.loading);
        HttpFactory.checkSMSCode().CheckSMSCode(getView().getPhone(), getView().getSMSType(), getView().getSMSCode(), getView().getPhoneCode(), new HttpCallback<Boolean>(this) {
            @Override
            public void onComplete(Boolean result) {
                if (isDestroy() || !result) return;

                getView().checkSMSCodeSuccess();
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


    /*
    * 计数
    * */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Returning here without rescheduling ends the countdown once the presenter is
            // destroyed.
            if (isDestroy()) return;

            // The decrement comes before the display, so the first message, sent right after a
            // successful request, shows 59s. Starting from 60, the chain runs until the message
            // that brings mCount to 0, which briefly sets 0s and then replaces it with the
            // get_code text.
            mCount--;
            getView().setCount(mCount + "s");
            if (mCount <= 0) {
                getView().setGetCodeEnabled(true);
                getView().setCount(MyUtils.getStr(R.string.get_code));
            } else {
                // Each tick schedules the next one a second later; the no-argument Handler
                // constructor binds to the Looper of the thread creating the presenter.
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
}
