package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.activity.view.TabView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetMessageListBean;

import java.util.List;

/**
 * Paged message list for the message type chosen in the tab view.
 */
public class MessagePresenter extends BasePresenter<TabView> {
    private boolean refreshing;

    public MessagePresenter(TabView view) {
        super(view);
    }

    /**
     * 刷新当前页
     */
    public void refresh() {
        refreshing = true;
        // A refresh always reloads the first 10 messages.
        loadMessages(0, 10);
    }

    /**
     * 加载下一页
     */
    public void loadMore() {
        refreshing = false;
        loadMessages(getView().getPageCount(), 10);
    }

    /**
     * 加载消息列表
     */
    public void loadMessages(int index, int pSize) {
        if (isViewDetached()) return;
        // Read once for this request: a refresh or load-more started before its reply must not
        // change how the reply is shown.
        final boolean refreshing = this.refreshing;
        // The message type is read from the view when the request is sent.
        RequestFactory.messageList().getMessageList(index, pSize, getView().getMessageType(), new JsonResponseCallback<List<GetMessageListBean>>(this) {
            @Override
            public void onSuccess(List<GetMessageListBean> list) {
                if (isViewDetached()) return;
                if (refreshing) {
                    if (list != null && list.size() > 0) {
                        getView().showData(list);
                    } else {
                        getView().hideLoading();
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        getView().appendData(list);
                    } else {
                        getView().onRefresh();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                // The error shown depends on whether the flag marks a refresh or a load-more when
                // the request was sent.
                if (refreshing) {
                    getView().showLoading();
                } else {
                    getView().onLoadMore();
                }
            }

            @Override
            public void onFinish() {
                if (isViewDetached()) return;
                getView().showEmpty();
                getView().showLoadMoreError();
                getView().onHideLoadDig();
            }
        });
    }

    /**
     * 消息已读
     */
    public void markAsRead(final String id) {
        // This request has no loading dialog.
        RequestFactory.setMessageState().setMessageState(id, new JsonResponseCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                if (isViewDetached()) return;
                // The message state is updated only after the server confirms the read. The reply
                // content is not used.
                getView().setMessageState(id, 1);
            }
        });
    }
}
