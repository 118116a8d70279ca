/*
 * Pages the message list for the message type the view reports. onRefresh asks from index 0 and
 * onLoadMore from the number of items already shown, both for 10 rows, and each sets isRefresh
 * before sending. The callback reads that flag to route a non-empty reply to success, a null or
 * empty reply to the empty state and an error to the matching failure method. onLast closes both
 * indicators and the loading dialog.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.activity.inter.IMsgActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetMessageListBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IMsgActivityPresenter;

import java.util.List;

/**
 * 消息页  presenter
 */
public class MsgActivityPresenter extends BasePresenter<IMsgActivity> implements IMsgActivityPresenter {
    public MsgActivityPresenter(IMsgActivity view) {
        super(view);
    }

    /**
     * Tells the reply callbacks whether to replace or extend the list; the callbacks read it when
     * the reply arrives.
     */
    private boolean isRefresh ;


    @Override
    public void onRefresh() {
        isRefresh = true ;
        onSendResult(0, 10);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false ;
        // Starts after the items already shown; with 10 on screen the next page begins at index
        // 10.
        onSendResult(getView().onGetCurrItemCount(), 10);
    }

    @Override
    public void onSendResult(int dataIndex, int rows) {
        if (!isDestroy()){
            // getMsgType selects which kind of message is listed.
            HttpFactory.getMessageList().GetMessageList(dataIndex,rows, getView().getMsgType(), new HttpCallback<List<GetMessageListBean>>(this) {
                @Override
                public void onComplete(List<GetMessageListBean> result) {
                    if (!isDestroy()){
                        if (isRefresh){
                            if (result != null && result.size() > 0){
                                getView().onRefreshDataSuccess(result);
                            }else{
                                getView().onResultDataEmpty();
                            }
                        }else{
                            if (result != null && result.size() > 0){
                                getView().onLoadMoreDataSuccess(result);
                            }else{
                                getView().onLoadMoreDataEmpty();
                            }
                        }
                    }
                }

                @Override
                public void onErr(int errCode, String errStr) {
                    if (!isDestroy()){
                        if (isRefresh){
                            // A failure on refresh marks the whole list failed; a failure on
                            // load-more marks only the extra page failed.
                            getView().onResultDataFail();
                        }else{
                            getView().onLoadMoreDataFail();
                        }
                    }
                }

                @Override
                public void onLast() {
                    if (!isDestroy()){
                        // Runs after both success and error, so every indicator is cleared.
                        getView().onCloseLoadMore();
                        getView().onCloseRefresh();
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }
}
