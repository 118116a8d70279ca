/*
 * Drives the home screen: a banner carousel, the first page of orders and a paged news list, each
 * fetched through RequestFactory and pushed to the IndicatorView from reply callbacks. loadAll
 * opens a loading dialog and starts all three loads. Banners come from CacheManager when it holds
 * any, and from the network otherwise, with network results written back to the cache. refresh and
 * loadMore set the shared refreshing flag and then call loadNews, which copies the flag at send
 * time to decide whether the reply replaces or appends the list. Every callback checks
 * isViewDetached before touching the view.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.CacheManager;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetAdImgsBean;
import com.zalrino.edu.teacher.beans.result.GetNewsBean;
import com.zalrino.edu.teacher.beans.result.GetOrderListBean;
import com.zalrino.edu.teacher.fragment.views.IndicatorView;

import java.util.List;

public class HomePresenter extends BasePresenter<IndicatorView> {
    /**
     * true means the next news reply replaces the list, false means it appends. The flag is read
     * when the news request is sent.
     */
    public boolean refreshing;

    public HomePresenter(IndicatorView view) {
        super(view);
    }

    /**
     * 加载广告轮播图，订单列表，消息列表
     */
    public void loadAll() {
        if (isViewDetached()) return;
        // The dialog opened here is closed by the news request's onFinish through hideLoading; the
        // order and banner replies do not close it.
        getView().onShowLoadDig(R.string.loading);
        loadAdImages();
        loadOrders();
        refresh();
    }

    /**
     * 加载订单列表
     */
    public void loadOrders() {
        // States 2, 7 and 4 are sent as the filter, with index 0 and page size 10, so only the
        // first ten matching orders are requested.
        int[] states = {2, 7, 4};
        RequestFactory.orderList().getOrderList(0, 10, states, "", new JsonResponseCallback<List<GetOrderListBean>>(this) {
            @Override
            public void onSuccess(List<GetOrderListBean> list) {
                if (isViewDetached()) return;
                if (list != null && list.size() > 0) {
                    getView().showOrderList(list);
                    showPendingOrder(list);
                } else {
                    getView().showNoOrder();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                getView().onShowSnackbar(msg);
            }

            @Override
            public void onFinish() {
                if (isViewDetached()) return;
                // hideRefreshing also runs in the news callback, so the refresh indicator stops at
                // whichever of the two replies finishes first.
                getView().hideRefreshing();
            }
        });
    }

    /**
     * 通知第一个状态为 7 的订单
     */
    private void showPendingOrder(List<GetOrderListBean> list) {
        // Beans are checked in list order and the loop breaks after the first match, so at most
        // one openVideo happens per reply; for states [2, 7, 7] only the second bean's id is
        // opened.
        for (GetOrderListBean bean : list) {
            if (bean.getOrderState() == 7) {
                getView().openVideo(bean.getOrderId());
                break;
            }
        }
    }

    /**
     * 刷新当前页
     */
    public void refresh() {
        refreshing = true;
        loadNews(0, 10);
    }

    /**
     * 加载下一页
     */
    public void loadMore() {
        refreshing = false;
        if (isViewDetached()) return;
        // The view's current news count is used as the index, so after a refresh shows 10 items
        // the next call sends index 10, size 10.
        loadNews(getView().getNewsCount(), 10);
    }

    /**
     * 加载消息列表
     */
    public void loadNews(int index, int pSize) {
        if (isViewDetached()) return;
        // Read once for this request: a refresh or load-more started before its reply must not
        // change how the reply is shown.
        final boolean refreshing = this.refreshing;
        RequestFactory.newsList().getNews(index, pSize, 0, new JsonResponseCallback<List<GetNewsBean>>(this) {
            @Override
            public void onSuccess(List<GetNewsBean> list) {
                if (isViewDetached()) return;
                if (list != null && list.size() > 0) {
                    if (refreshing) {
                        getView().showNews(list);
                    } else {
                        getView().showMoreNews(list);
                    }
                } else {
                    // An empty or null reply shows the empty view on a refresh but only marks the
                    // end of paging on a load-more.
                    if (refreshing) {
                        getView().showEmptyView();
                    } else {
                        getView().showLoadMoreEnd();
                    }
                }
            }

            @Override
            public void onFinish() {
                if (isViewDetached()) return;
                hideLoading();
            }
        });
    }

    /**
     * Uses getView() without its own detach check, so callers must check isViewDetached first, as
     * onFinish in loadNews does.
     */
    private void hideLoading() {
        getView().onHideLoadDig();
        getView().hideRefreshing();
        getView().finishLoadMore();
    }

    /**
     * 加载轮播图
     */
    public void loadAdImages() {
        if (isViewDetached()) return;
        // 从缓存中得到数据
        List<GetAdImgsBean> list = CacheManager.getInstance().getAdImgs();
        // Cached images are shown without a request. initIndicator() is called only on the network
        // path.
        if (list != null && list.size() > 0) {
            getView().showBanners(list);
        } else {
            RequestFactory.adImgs().getAdImgs(1, new JsonResponseCallback<List<GetAdImgsBean>>(this) {
                @Override
                public void onSuccess(List<GetAdImgsBean> list) {
                    if (isViewDetached()) return;
                    if (list != null && list.size() > 0) {
                        // Only a non-empty reply is cached, so after an empty one the next call
                        // requests again.
                        CacheManager.getInstance().setAdImgs(list);
                        getView().showBanners(list);
                    }
                }

                @Override
                public void onFinish() {
                    if (isViewDetached()) return;
                    getView().initIndicator();
                }
            });
        }
    }
}
