/*
 * Paged order list whose filter comes from the "order_state" argument. initView builds the adapter
 * and asks OrderListPresenter for the first load. The presenter reads getOrderStates and
 * getPageCount and answers through showData, appendData, showEmpty, showLoading,
 * showLoadMoreError, onLoadMore, onRefresh and hideLoading. Pull refresh and load-more requests go
 * back to the presenter, and a tap on a row opens a screen that depends on the order's state.
 */
package com.zalrino.edu.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.OrderDetailActivity;
import com.zalrino.edu.teacher.activity.VideoActivity;
import com.zalrino.edu.teacher.adapter.OrderListAdapter;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.result.GetOrderListBean;
import com.zalrino.edu.teacher.fragment.views.OrderListView;
import com.zalrino.edu.teacher.presenter.OrderListPresenter;
import com.zalrino.edu.teacher.widgets.RefreshLayout;
import com.zalrino.edu.teacher.widgets.TopSpacingItemDecoration;

import java.util.List;

public class OrderListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, OrderListView, RefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout mMySwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private OrderListAdapter orderAdapter;
    /**
     * Set once in initView from the arguments and returned unchanged by getOrderStates.
     */
    private int[] orderStates;

    @Override
    protected BasePresenter createPresenter() {
        return newOrderListPresenter();
    }

    protected OrderListPresenter newOrderListPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // The fragment needs arguments carrying an int array under "order_state". With no
        // arguments, getArguments() returns null and this line throws.
        orderStates = getArguments().getIntArray("order_state");
        mMySwipeRefreshLayout.setOnRefreshListener(this);
        orderAdapter = new OrderListAdapter(null);
        // Bound to mRecyclerView, so scrolling to the end calls onLoadMoreRequested.
        orderAdapter.setOnLoadMoreListener(this, mRecyclerView);
        orderAdapter.setOnItemClickListener(this);
        // New rows slide in from the left as they are bound.
        orderAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new TopSpacingItemDecoration(20));
        mRecyclerView.setAdapter(orderAdapter);

        ((OrderListPresenter) presenter).refresh();
    }

    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
    }

    @Override
    public int[] getOrderStates() {
        // Returns the same array taken from the arguments, not a copy.
        return orderStates;
    }

    @Override
    public void onPullRefresh() {
        ((OrderListPresenter) presenter).reloadFromFirst();
    }

    @Override
    public void onLoadMoreRequested() {
        ((OrderListPresenter) presenter).loadMore();
    }

    @Override
    public int getPageCount() {
        // Returns the number of orders now held, not a page number. After pages of 10 and 10 it
        // returns 20.
        return orderAdapter.getData().size();
    }

    @Override
    public void showLoadMoreError() {
        // Sets a failure footer, and does not reset the adapter's load-more state.
        orderAdapter.setFooterView(LayoutInflater.from(context).inflate(R.layout.load_more_fail, null));
    }

    @Override
    public void onRefresh() {
        // Sets the end-of-list footer, and loadMoreEnd(true) hides the library's load-more view so
        // only this footer shows.
        orderAdapter.setFooterView(LayoutInflater.from(context).inflate(R.layout.load_more_empty, null));
        orderAdapter.loadMoreEnd(true);
    }

    @Override
    public void appendData(List data) {
        orderAdapter.addData(data);
    }

    @Override
    public void onLoadMore() {
        // Clears the loading state so the next scroll to the end can ask for more.
        orderAdapter.loadMoreComplete();
    }

    @Override
    public void showLoading() {
        // Sets the load_fail layout as the empty view, which is visible only while the adapter
        // holds no rows.
        orderAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.load_fail, null));
    }

    @Override
    public void showEmpty() {
        orderAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.load_empty, null));
    }

    @Override
    public void showData(List data) {
        orderAdapter.setNewData(data);
        // Removing footers after new data clears any end or failure footer left by an earlier
        // load.
        orderAdapter.removeAllFooterView();
    }

    @Override
    public void hideLoading() {
        mMySwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every row is a GetOrderListBean, which holds while only the presenter's
        // order lists are added.
        GetOrderListBean orderBean = (GetOrderListBean) adapter.getData().get(position);
        // States 2, 4 and 7 open the video screen, and 8 to 12 open the order detail. A tap on any
        // other state does nothing.
        switch (orderBean.getOrderState()) {
            case 2:
            case 4:
            case 7:
                Intent intent = new Intent(context, VideoActivity.class);
                // Both branches pass the id under "order_id", the key the target screens are
                // given.
                intent.putExtra("order_id", orderBean.getOrderId());
                startActivity(intent);
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("order_id", orderBean.getOrderId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
