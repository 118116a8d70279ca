/*
 * Pages orders filtered by the state list the view supplies; initData starts with a refresh.
 * onRefresh and onLoadMore set isRefresh and send from index 0 or from the number of items already
 * shown, for 10 rows. onSendResult copies the flag into its callback, which routes a non-empty
 * reply to success, a null or empty reply to the empty state and an error to the matching failure
 * method. onLast closes both indicators and the loading dialog.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetOrderListBean;
import com.zalrino.edu.teacher.fragment.inter.IOrderListFragment;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IOrderListFragmentPresenter;

import java.util.List;

public class OrderListFragmentPresenter extends BasePresenter<IOrderListFragment> implements IOrderListFragmentPresenter {
    public OrderListFragmentPresenter(IOrderListFragment view) {
        super(view);
    }

    /**
     * Mode of the latest request: true replaces the list, false appends to it. onSendResult
     * reads it when it sends the request.
     */
    private boolean isRefresh ;

    /**
     * The first load is a refresh from index 0.
     */
    public void initData() {
        if (!isDestroy()){
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true ;
        onSendResult(0, 10);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false ;
        // Starts after the items already shown; with 30 on screen the next page begins at index
        // 30.
        onSendResult(getView().onGetCurrItemCount(), 10);
    }

    @Override
    public void onSendResult(int dataIndex, int rows) {
        if (!isDestroy()){
            // Read once for this request: a refresh or load-more started before its reply must not
            // change how the reply is shown.
            final boolean isRefresh = this.isRefresh;
            // The state filter comes from the view, and an empty string is passed as the fourth
            // argument.
            HttpFactory.getOrderList().GetOrderList(dataIndex, rows, getView().getOrderState(), "", new HttpCallback<List<GetOrderListBean>>(this) {
                @Override
                public void onComplete(List<GetOrderListBean> result) {
                    if (!isDestroy()){
                        if (isRefresh){
                            if (result != null && result.size() > 0){
                                getView().onRefreshDataSuccess(result);
                            }else{
                                // Null and empty replies are treated alike.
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
