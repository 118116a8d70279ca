/*
 * Fetches the user's own withdrawal records and passes them to a ListDataView, showing a loading
 * dialog before the request and hiding it in onFinish.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.ListDataView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetOwerWithdrawBean;

import java.util.List;

/**
 * 提现记录逻辑
 */

public class WithdrawRecordPresenter extends BasePresenter<ListDataView> {

    public WithdrawRecordPresenter(ListDataView view) {
        super(view);
    }

    /**
     * 加载提现记录
     */
    public void loadWithdrawRecords() {
        if (isViewDetached()) {
            return;
        }

        getView().onShowLoadDig(R.string.info_loading);
        // There is no onError override here, so a failure shows nothing from this class.
        RequestFactory.withdraw().getWithdraw(new JsonResponseCallback<List<GetOwerWithdrawBean>>(this) {
            @Override
            public void onSuccess(List<GetOwerWithdrawBean> jsonResult) {
                if (isViewDetached()) {
                    return;
                }

                // An empty list is still passed to showList; only a null reply leaves the view as
                // it was.
                if (jsonResult != null) {
                    getView().showList(jsonResult);
                }
            }

            @Override
            public void onFinish() {
                if (isViewDetached()) {
                    return;
                }

                getView().onHideLoadDig();
            }
        });
    }
}
