/*
 * Loads the wallet screen: the balance and a list of balance details fetched in pages of ten.
 * onRefresh requests the balance and the first page, and onLoadMore requests the page after the
 * items already shown. Both go through onSendResult, which routes each reply to the refresh or
 * load-more view methods by the mode captured when the request was sent. The loading dialog opened
 * by initData is hidden by whichever request's onLast runs.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.inter.IWalletActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetUserAmtDetailBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IWalletActivityPresenter;
import com.zalrino.edu.teacher.utils.MyUtils;

import java.util.List;

/**
 *	钱包的逻辑实现层
 */
public class WalletActivityPresenter extends BasePresenter<IWalletActivity> implements IWalletActivityPresenter {

    /**
     * Set by onRefresh or onLoadMore. onSendResult reads it when it sends a request, so each
     * reply is shown in the mode of its own request.
     */
    private boolean isRefresh;

    public WalletActivityPresenter(IWalletActivity walletActivity){
        super(walletActivity);
    }

    /**
     * First load: the dialog is shown before onRefresh, so both the balance request and the detail
     * request close it.
     */
    public void initData() {
        if(!isDestroy()){
            getView().onShowLoadDig(R.string.info_loading);
            onRefresh();
        }
    }

    @Override
    public void onGetUserAmount() {
        HttpFactory.getUserAmount().GetUserAmount(new HttpCallback<Double>(this) {
            @Override
            public void onComplete(Double amount) {
                if(!isDestroy()){
                    getView().setUserAmount(MyUtils.doubleToString(amount));
                }
            }

            @Override
            public void onLast() {
                if(!isDestroy()){
                    getView().onHideLoadDig();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        onGetUserAmount();
        // Always restarts from index 0 with ten items, and the reply replaces the list through
        // onRefreshDataSuccess.
        onSendResult(0,10);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The current item count is the next start index. For example, with 20 items shown this
        // asks for 10 items starting at index 20.
        onSendResult(getView().onGetCurrItemCount(),10);
    }

    /**
     * 分页获取余额明细
     */
    @Override
    public void onSendResult(int startIndex, int size) {
        // Read once for this request: a refresh or load-more started before its reply must not
        // change how the reply is shown.
        final boolean isRefresh = this.isRefresh;
        HttpFactory.getUserAmtDetail().GetUserAmtDetail(startIndex, size, new HttpCallback<List<GetUserAmtDetailBean>>(this) {
            @Override
            public void onComplete(List<GetUserAmtDetailBean> details) {
                if(!isDestroy()){
                    if (isRefresh) {
                        // A null or empty list counts as no data: a refresh calls
                        // onResultDataEmpty and a load-more calls onLoadMoreDataEmpty.
                        if (details != null && details.size() > 0) {
                            getView().onRefreshDataSuccess(details);
                        } else {
                            getView().onResultDataEmpty();
                        }
                    } else {
                        if (details != null && details.size() > 0) {
                            getView().onLoadMoreDataSuccess(details);
                        } else {
                            getView().onLoadMoreDataEmpty();
                        }
                    }
                }
            }

            @Override
            public void onErr(int errCode, String errMessage) {
                if(!isDestroy()){
                    if (isRefresh) {
                        getView().onResultDataFail();
                    } else {
                        getView().onLoadMoreDataFail();
                    }
                }
            }

            @Override
            public void onLast() {
                if(!isDestroy()){
                    // Both indicators are closed regardless of mode, so whichever gesture started
                    // the request ends with its reply, on success or error.
                    getView().onCloseLoadMore();
                    getView().onCloseRefresh();
                    getView().onHideLoadDig();
                }
            }
        });
    }
}
