/*
 * Loads the order list page by page, for the order states the view supplies, into an
 * OrderListView. refresh and reloadFromFirst start from item 0, while loadMore starts at the
 * view's page count. Each call sets the shared refreshing flag, and loadOrders copies it for its
 * reply so the reply either replaces or appends to the list. Errors show the loading state for a
 * refresh and a load-more error otherwise. onFinish clears the loading indicators after both
 * paths.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetOrderListBean;
import com.zalrino.edu.teacher.fragment.views.OrderListView;

import java.util.List;

/**
 * Every request asks for ten orders and passes an empty date string, so orders are filtered only
 * by the view's state list.
 */
public class OrderListPresenter extends BasePresenter<OrderListView> {

    /**
     * 是否正在进行刷新动作
     */
    private boolean refreshing;

    public OrderListPresenter(OrderListView view) {
        super(view);
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Only refresh checks for a detached view before calling reloadFromFirst. loadOrders
        // checks again before sending.
        if (isViewDetached()) {
            return;
        }

        reloadFromFirst();
    }

    /**
     * 从第一项开始重新加载
     */
    public void reloadFromFirst() {
        // reloadFromFirst sets the flag without a detach check. loadOrders then returns early if
        // the view is gone.
        refreshing = true;
        loadOrders(0, 10);
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // The value returned by getPageCount is passed as the start argument of the request.
        refreshing = false;
        loadOrders(getView().getPageCount(), 10);
    }

    public void loadOrders(int start, int length) {
        if (isViewDetached()) {
            return;
        }

        // Read once for this request: a refresh or load-more started before its reply must not
        // change how the reply is shown.
        final boolean refreshing = this.refreshing;
        // The order states come from the view on every call, so a change of states there takes
        // effect on the next refresh or load-more.
        RequestFactory.orderList().getOrderList(start, length, getView().getOrderStates(), "", new JsonResponseCallback<List<GetOrderListBean>>(this) {
            @Override
            public void onSuccess(List<GetOrderListBean> result) {
                if (isViewDetached()) {
                    return;
                }

                if (refreshing) {
                    if (result != null && result.size() > 0) {
                        getView().showData(result);
                    } else {
                        getView().showEmpty();
                    }
                } else {
                    if (result != null && result.size() > 0) {
                        getView().appendData(result);
                    } else {
                        // A load-more that returns no orders calls onRefresh on the view instead
                        // of appending.
                        getView().onRefresh();
                    }

                }
            }

            @Override
            public void onError(int code, String error) {
                if (isViewDetached()) {
                    return;
                }

                // A failed refresh calls showLoading, while a failed load-more calls
                // showLoadMoreError.
                if (refreshing) {
                    getView().showLoading();
                } else {
                    getView().showLoadMoreError();
                }
            }

            @Override
            public void onFinish() {
                // Runs after both the success and the error path, resetting the loading state, the
                // load-more state and the dialog.
                if (!isViewDetached()) {
                    getView().hideLoading();
                    getView().onLoadMore();
                    getView().onHideLoadDig();
                }
            }
        });
    }

}
