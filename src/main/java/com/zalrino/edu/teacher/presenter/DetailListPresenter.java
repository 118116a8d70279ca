package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.ErrorView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetUserAmountBean;
import com.zalrino.edu.teacher.beans.result.GetUserAmtDetailBean;
import com.zalrino.edu.teacher.utils.CommonUtils;

import java.util.List;

/**
 * 明细列表逻辑
 */

public class DetailListPresenter extends BasePresenter<ErrorView> {

    /**
     * Set by the last refreshAll or loadMore call and read when loadDetailPage sends its request,
     * so each page is shown in the mode of the call that asked for it.
     */
    private boolean isRefreshing;

    public DetailListPresenter(ErrorView view) {
        super(view);
    }

    /**
     * 显示加载中数据并刷新
     */
    public void showLoadingAndLoad() {
        if (!isViewDetached()) {
            getView().onShowLoadDig(R.string.info_loading);
            refreshAll();
        }
    }

    /**
     * 加载当前余额
     */
    public void loadAmount() {
        // A failed amount request shows no message. Its onFinish only hides the dialog.
        RequestFactory.userAmount().getUserAmount(new JsonResponseCallback<GetUserAmountBean>(this) {
            @Override
            public void onSuccess(GetUserAmountBean jsonResult) {
                if (!isViewDetached()) {
                    getView().setUserAmount(CommonUtils.formatDecimal(jsonResult.getAmount()));
                }
            }

            @Override
            public void onFinish() {
                if (!isViewDetached()) {
                    getView().onHideLoadDig();
                }
            }
        });
    }

    /**
     * 刷新整个列表
     */
    public void refreshAll() {
        // Must be set before the requests start, because loadDetailPage reads it when it sends.
        isRefreshing = true;
        loadAmount();
        // The first page is offset 0 with size 10.
        loadDetailPage(0, 10);
    }

    /**
     * 加载更多明细
     */
    public void loadMore() {
        isRefreshing = false;
        // The offset is the number of rows already shown. With 20 rows on screen, the next request
        // starts at 20 and asks for 10.
        loadDetailPage(getView().getPageCount(), 10);
    }

    /**
     * 加载明细分页数据
     */
    public void loadDetailPage(int paging, int pageSize) {
        // Read once for this request: a refresh or load-more started before its reply must not
        // change how the reply is shown.
        final boolean isRefreshing = this.isRefreshing;
        RequestFactory.userAmountDetail().getUserAmountDetail(paging, pageSize, new JsonResponseCallback<List<GetUserAmtDetailBean>>(this) {
            @Override
            public void onSuccess(List<GetUserAmtDetailBean> jsonResult) {
                if (!isViewDetached()) {
                    if (isRefreshing) {
                        // A null or empty result shows the empty state on refresh and the
                        // no-more-data state on load-more.
                        if (jsonResult != null && jsonResult.size() > 0) {
                            // 刷新数据
                            getView().showData(jsonResult);
                        } else {
                            // 没有数据
                            getView().hideLoading();
                        }
                    } else {
                        if (jsonResult != null && jsonResult.size() > 0) {
                            // 追加数据
                            getView().appendData(jsonResult);
                        } else {
                            // 没有更多数据
                            getView().onRefresh();
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (!isViewDetached()) {
                    if (isRefreshing) {
                        // 刷新失败
                        getView().showLoading();
                    } else {
                        // 追加数据失败
                        getView().onLoadMore();
                    }
                }
            }

            @Override
            public void onFinish() {
                // Both finish calls run whatever the mode. The amount request also hides the
                // dialog, so whichever of the two requests finishes first closes it.
                if (!isViewDetached()) {
                    getView().showEmpty();
                    getView().showLoadMoreError();
                    getView().onHideLoadDig();
                }
            }
        });
    }
}
