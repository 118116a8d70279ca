/*
 * Lists order messages with pull-to-refresh and paging, and opens the related order when a message
 * is tapped. init wires the adapter's load-more and item-click callbacks, then calls onPullRefresh
 * to fetch the first page through MessagePresenter. The presenter drives the list back through the
 * TabView methods. showData replaces the list, appendData adds a page, and setMessageState updates
 * one message after it is marked read.
 */
package com.zalrino.edu.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.TabView;
import com.zalrino.edu.teacher.adapter.OrderMsgAdapter;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.result.GetMessageListBean;
import com.zalrino.edu.teacher.presenter.MessagePresenter;
import com.zalrino.edu.teacher.widgets.RefreshLayout;
import com.zalrino.edu.teacher.widgets.TitleBar;
import com.zalrino.edu.teacher.widgets.TopSpacingItemDecoration;

import java.util.List;

public class OrderMsgActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, TabView, RefreshLayout.OnRefreshListener {

  @BindView(R.id.titleBar)
  TitleBar               mTitleBar;
  @BindView(R.id.recyclerView)
  RecyclerView           mRecyclerView;
  @BindView(R.id.swipeRefreshLayout)
  RefreshLayout          mSwipeRefreshLayout;
  /**
   * Built with no data. showData and appendData fill it.
   */
  private   OrderMsgAdapter adapter;
  /**
   * Position of the last tapped unread message. setMessageState redraws this row when the new read
   * state comes back.
   */
  private int               clickedPosition;

  @Override
  protected BasePresenter getPresenter() {
    return createPresenter();
  }

  protected MessagePresenter createPresenter() {
    return new MessagePresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_msg;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    mTitleBar.setTitleRes(R.string.order_msg)
             .setLeftIcon(R.mipmap.ic_back)
             .setLeftClickListener(this);
    mSwipeRefreshLayout.setOnRefreshListener(this);

    adapter = new OrderMsgAdapter(null);
    // Attaching load-more to mRecyclerView lets the adapter call onLoadMoreRequested when the list
    // is scrolled to its end.
    adapter.setOnLoadMoreListener(this, mRecyclerView);
    adapter.setOnItemClickListener(this);

    mRecyclerView.addItemDecoration(new TopSpacingItemDecoration(1));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(adapter);
    // Loads the first page at once. After that, loads start only from a refresh or from scrolling.
    onPullRefresh();
  }

  @Override
  public void onClick(View v) {
    if (!ClickThrottle.isClickAllowed()) { return;}
    switch (v.getId()) {
      case R.id.title_left:
        finish();
        break;
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The message's msgData is passed on as the order_id extra that OrderDetailActivity reads as
    // its order id.
    GetMessageListBean bean = (GetMessageListBean) adapter.getData().get(position);

    // Started without asking for a result, so the detail screen's RESULT_OK reply is not handled
    // here.
    Intent intent = new Intent(this, OrderDetailActivity.class);
    intent.putExtra("order_id", bean.getMsgData());
    startActivity(intent);

    // Only unread messages (state 0) are marked read. Tapping a message that is already read just
    // opens the order.
    if (bean.getState() == 0) {
      clickedPosition = position;
      ((MessagePresenter) mPresenter).markAsRead(bean.getMsgId());
    }
  }

  @Override
  public int getPageCount() {
    // The number of loaded messages is the start index of the next page.
    return adapter.getData().size();
  }

  @Override
  public void onLoadMore() {
    adapter.setEmptyView(R.layout.load_more_fail);
  }

  @Override
  public void onRefresh() {
    adapter.setEmptyView(R.layout.load_more_empty);
    adapter.loadMoreEnd(true);
  }

  @Override
  public void appendData(List data) {
    adapter.addData(data);
  }

  @Override
  public void showLoadMoreError() {
    adapter.loadMoreComplete();
  }

  @Override
  public void showLoading() {
    adapter.setEmptyView(R.layout.load_fail);
  }

  @Override
  public void hideLoading() {
    adapter.setEmptyView(R.layout.load_empty);
  }

  @Override
  public void showData(List data) {
    // Replaces all rows. disableLoadMoreIfNotFullPage then turns off load-more when the first page
    // does not fill the screen, so a short list does not ask for more straight away.
    adapter.setNewData(data);
    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    adapter.removeAllFooterView();
  }

  @Override
  public void showEmpty() {
    mSwipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void onPullRefresh() {
    ((MessagePresenter) mPresenter).refresh();
  }

  @Override
  public void onLoadMoreRequested() {
    ((MessagePresenter) mPresenter).loadMore();
  }

  @Override
  public int getMessageType() {
    return 0;
  }

  @Override
  public void setMessageState(String msgId, int state) {
    // Returns quietly if called before init has built the adapter, or if the adapter has no data.
    if (adapter == null) { return;}
    List<GetMessageListBean> data = adapter.getData();
    if (data == null) { return;}

    for (GetMessageListBean bean : data) {
      // The first message with a matching id gets the new state, and its own row is redrawn.
      if (bean.getMsgId().equals(msgId)) {
        bean.setState(state);
        // indexOf finds the row position again, since the loop keeps no index. If no message
        // matches, nothing changes.
        adapter.notifyItemChanged(data.indexOf(bean));
        return;
      }
    }
  }
}
