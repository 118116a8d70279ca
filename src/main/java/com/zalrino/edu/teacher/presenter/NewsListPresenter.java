/*
 * Loads the news list page by page for a NewsListView. refresh and loadMore set the shared
 * refreshing flag and then call loadNews. loadNews copies that flag for its own reply, so that
 * reply either replaces the list or appends to it. A refresh asks for ten items from 0; a
 * load-more asks for ten items starting at the view's page count. onFinish resets the view's
 * loading indicators after both success and error.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetNewsBean;
import com.zalrino.edu.teacher.fragment.views.NewsListView;

import java.util.List;

/**
 * 最新资讯Fragment专用Presenter
 */
public class NewsListPresenter extends BasePresenter<NewsListView> {
    /**
     * True while the pending load is a refresh. loadNews reads it to choose replace or append and
     * to pick the error shown.
     */
    private boolean refreshing;

    public NewsListPresenter(NewsListView view) {
        super(view);
    }

    /**
     * 刷新
     */
    public void refresh() {
        // No detach check is made here. loadNews reads nothing from the view before sending, and
        // its callbacks check for a detached view themselves.
        refreshing = true;
        loadNews(0, 10);
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        if (isViewDetached()) {
            return;
        }

        refreshing = false;
        // The value returned by getPageCount is passed as the start argument of the request.
        loadNews(getView().getPageCount(), 10);
    }

    public void loadNews(int start, int length) {
        // Read once for this request: a refresh or load-more started before its reply must not
        // change how the reply is shown.
        final boolean refreshing = this.refreshing;
        // Asks for length items from start. The third argument is fixed at 1 for every call.
        RequestFactory.newsList2().getNews(start, length, 1, new JsonResponseCallback<List<GetNewsBean>>(this) {
            @Override
            public void onSuccess(List<GetNewsBean> result) {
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
                        // A load-more that returns nothing calls onRefresh on the view instead of
                        // appending anything.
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
                // These three calls run after both the success and the error path. They hide the
                // dialog, the loading state and the load-more state.
                if (!isViewDetached()) {
                    getView().onHideLoadDig();
                    getView().hideLoading();
                    getView().onLoadMore();
                }
            }
        });
    }

}
