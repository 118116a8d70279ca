/*
 * Loads the home screen: initData shows a loading dialog, resets the news offset, clears the view,
 * then starts three requests for ad images, the first page of orders and the first page of news.
 * Each reply comes back through an HttpCallback and touches the view only while the presenter is
 * not destroyed. The order reply also looks for an order in state 7 and opens the video screen for
 * the first one found. The news reply advances newsCount, so later calls to onGetNewList page
 * forward from what has already been shown. Only the news request's onLast hides the loading
 * dialog.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetAdImgsBean;
import com.zalrino.edu.teacher.beans.result.GetNewsBean;
import com.zalrino.edu.teacher.beans.result.GetOrderListBean;
import com.zalrino.edu.teacher.fragment.inter.IMainFragment;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IMainFragmentPresenter;

import java.util.List;

/**
 * 首页 presenter
 */
public class MainFragmentPresenter extends BasePresenter<IMainFragment> implements IMainFragmentPresenter{
    public MainFragmentPresenter(IMainFragment view) {
        super(view);
    }

    /**
     * Entry point for a full reload; newsCount is reset before onGetNewList runs so the news
     * request starts again at index 0.
     */
    public void initData() {
        if (!isDestroy()){
            getView().onShowLoadDig(R.string.loading);
            newsCount = 0 ;
            getView().cleanData();
            onGetAdImgs();
            onGetOrderList();
            onGetNewList();
        }
    }

    /**
     * Start index for the news request. After each successful load it holds the number of news
     * received since initData reset it.
     */
    public int newsCount ;
    @Override
    public void onGetOrderList() {//获取订单 列表 2 待处理 ，7 ，待上课 4 已处理
        // Always asks for index 0, 10 rows, states 2, 7 and 4 and an empty string, so every call
        // fetches the same first page and keeps no paging offset.
        HttpFactory.getOrderList().GetOrderList(0, 10, new int[]{2,7,4}, "", new HttpCallback<List<GetOrderListBean>>(this) {
            @Override
            public void onComplete(List<GetOrderListBean> result) {
                if (!isDestroy() && result != null){
                    getView().setOrders(result);
                    // The orders are handed to the view first, then checked, so the list is set
                    // before any jump to the video screen.
                    checkHandlerOrder(result);
                }
            }

            @Override
            public void onLast() {
                if (!isDestroy()){
                    getView().closeRefresh();
                }
            }
        });
    }

    /**
     * 如果状态为 7 待上课 则 直接打开 视频
     * @param orders
     */
    private void checkHandlerOrder(List<GetOrderListBean> orders) {
        // Opens only the first state-7 order in list order; for example, states [2, 7, 7] open the
        // order at index 1 and the break skips the rest.
        for (GetOrderListBean orderBean : orders) {
            if (orderBean.getOrderState() == 7) {
                getView().onToVideoActivity(orderBean.getOrderId());
                break;
            }
        }
    }

    @Override
    public void onGetNewList() {
        // newsCount is the start index with 10 rows; after initData and one full reply it is 10,
        // so the next call asks from 10.
        HttpFactory.getNews().GetNews(newsCount, 10, 0, new HttpCallback<List<GetNewsBean>>(this) {
            @Override
            public void onComplete(List<GetNewsBean> result) {
                if (!isDestroy() && result != null){
                    // Advances by the real reply size rather than 10, so a short page of 4 after
                    // 10 moves the offset to 14.
                    newsCount += result.size() ;
                    getView().setNews(result);
                }
            }

            @Override
            public void onLast() {
                if (!isDestroy()){
                    // This callback serves both the first load and load-more, so it hides the
                    // dialog and closes both the refresh and load-more indicators.
                    getView().onHideLoadDig();
                    getView().closeRefresh();
                    getView().closeLoadMore();
                }
            }
        });
    }

    @Override
    public void onGetAdImgs() {
        HttpFactory.getAdImgs().GetAdImgs(1, new HttpCallback<List<GetAdImgsBean>>(this) {
            @Override
            public void onComplete(List<GetAdImgsBean> result) {
                // An empty or null ad list is ignored and setAdImgs is not called.
                if (!isDestroy() && result != null && result.size() > 0){
                    getView().setAdImgs(result);
                }
            }
        });
    }
}
