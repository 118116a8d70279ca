package com.zalrino.edu.teacher.presenter.inter;

/**
 * Adds a balance fetch on top of the refresh and load-more contract.
 */
public interface IWalletActivityPresenter extends IBasePresenterRefreshLoadMore{
    /**
     * 获取用户账户余额
     */
    void onGetUserAmount();
}
