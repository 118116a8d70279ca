/*
 * Loads the user's available amount, keeps it in mAmount and shows it on the cash screen as text
 * built from the current_limit string resource.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.inter.ICashActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.ICashActivityPresenter;
import com.zalrino.edu.teacher.utils.MyUtils;

public class CashActivityPresenter extends BasePresenter<ICashActivity> implements ICashActivityPresenter {

    /**
     * Stays 0.0 until the first successful fetch, so getAmount called before that returns zero.
     */
    private double mAmount;

    public CashActivityPresenter(ICashActivity view) {
        super(view);
    }


    public double getAmount() {
        return mAmount;
    }


    @Override
    public void onGetUserAmount() {
        if (isDestroy()) return;

        getView().onShowLoadDig(R.string.loading);
        HttpFactory.getUserAmount().GetUserAmount(new HttpCallback<Double>(this) {
            @Override
            public void onComplete(Double amount) {
                if (isDestroy()) return;

                mAmount = amount;
                // MyUtils.doubleToString turns the amount into text, and String.format inserts
                // that text into the current_limit template; the raw double stays in mAmount for
                // later reads.
                String amountStr = String.format(MyUtils.getStr(R.string.current_limit), MyUtils.doubleToString(amount));
                getView().setAmountLimit(amountStr);
            }

            @Override
            public void onLast() {
                if (isDestroy()) return;

                getView().onHideLoadDig();
            }
        });
    }
}
