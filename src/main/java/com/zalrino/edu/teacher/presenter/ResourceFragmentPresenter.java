/*
 * Drives a paged news list for a fragment view. onRefresh asks for the first page and onLoadMore
 * asks for the page after the items already shown, and both go through onSendResult. The isRefresh
 * field is shared state that each call sets before its request. The callback reads it to choose
 * the refresh or load-more view methods for success, empty and failure, and every reply ends by
 * closing the loading dialog and both list indicators.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetNewsBean;
import com.zalrino.edu.teacher.fragment.inter.IResourceFragment;
import com.zalrino.edu.teacher.fragment.inter.IResourceFragmentPresenter;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;

import java.util.List;

public class ResourceFragmentPresenter extends BasePresenter<IResourceFragment> implements IResourceFragmentPresenter {

    /**
     * 是否是刷新   true：刷新   false：加载更多
     */
    private boolean isRefresh;

    public ResourceFragmentPresenter(IResourceFragment view) {
        super(view);
    }

    @Override
    public void onRefresh() {
        // Set before the request because the callback reads this flag when the reply arrives, not
        // when the request was sent.
        isRefresh = true;
        onSendResult(0, 10);
    }

    @Override
    public void onLoadMore() {
        if (!isDestroy()) {
            isRefresh = false;
            // The next page starts at the number of items already shown, so with 20 items on
            // screen this asks for items 20 to 29.
            onSendResult(getView().onGetCurrItemCount(), 10);
        }
    }

    @Override
    public void onSendResult(int startIndex, int count) {
        // 获取资讯列表
        HttpFactory.setNews().GetNews(startIndex, count, 1, new HttpCallback<List<GetNewsBean>>(this) {
            @Override
            public void onComplete(List<GetNewsBean> result) {
                if (!isDestroy()) {
                    // A null list counts the same as an empty one in both modes.
                    if (isRefresh) {
                        //刷新
                        if (result != null && result.size() > 0) {
                            getView().onRefreshDataSuccess(result);
                        } else {
                            //没有更多数据
                            getView().onResultDataEmpty();
                        }
                    } else {
                        //加载更多
                        if (result != null && result.size() > 0) {
                            getView().onLoadMoreDataSuccess(result);
                        } else {
                            //没有更多数据
                            getView().onLoadMoreDataEmpty();
                        }
                    }
                }
            }

            @Override
            public void onErr(int errCode, String msg) {
                if (!isDestroy()) {
                    if (isRefresh) {
                        getView().onResultDataFail();
                    } else {
                        getView().onLoadMoreDataFail();
                    }
                }
            }

            @Override
            public void onLast() {
                if (!isDestroy()) {
                    getView().onHideLoadDig();
                    getView().onCloseLoadMore();
                    getView().onCloseRefresh();
                }
            }
        });
    }

}
