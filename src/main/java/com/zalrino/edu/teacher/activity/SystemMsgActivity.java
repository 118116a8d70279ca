/*
 * Shows a paged list of system messages in a RecyclerView, with pull-to-refresh and load-more.
 * MessagePresenter does the loading: refresh and loadMore start from here, and the TabView methods
 * are the callbacks it can call to fill the list or swap its empty view. Tapping a message opens
 * its msgData in WebActivity. If the message is unread, the tap also asks the presenter to mark it
 * read, and setMessageState then updates that row in place.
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
import com.zalrino.edu.teacher.adapter.SystemMsgAdapter;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.result.GetMessageListBean;
import com.zalrino.edu.teacher.presenter.MessagePresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.widgets.RefreshLayout;
import com.zalrino.edu.teacher.widgets.TitleBar;
import com.zalrino.edu.teacher.widgets.TopSpacingItemDecoration;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMsgActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, TabView, RefreshLayout.OnRefreshListener {

    /**
     * Created in init; it is null before that, which setMessageState checks for.
     */
    private SystemMsgAdapter mAdapter;

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout mSwipeRefreshLayout;

    // 点击的位置
    private int mClickPosition;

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
        mTitleBar.setTitleRes(R.string.system_msg).setLeftIcon(R.mipmap.ic_back).setLeftClickListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The adapter starts with no data. The first page comes from onPullRefresh at the end of
        // init.
        mAdapter = new SystemMsgAdapter(null);
        // Tying load-more to mRecyclerView lets the adapter call onLoadMoreRequested when the list
        // scrolls to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.addItemDecoration(new TopSpacingItemDecoration(20));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // The first refresh runs directly instead of waiting for a swipe, so the list fills when
        // the screen opens.
        onPullRefresh();
    }


    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the bean from the adapter passed in, whose data holds GetMessageListBean items.
        GetMessageListBean bean = (GetMessageListBean) adapter.getData().get(position);
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", CommonUtils.emptyIfNull(bean.getMsgData()));
        startActivity(intent);

        // Only unread items (state 0) are marked as read. The position is kept for the row refresh
        // in setMessageState.
        if (bean.getState() == 0) {
            // Example: tapping position 3 with state 0 stores 3 and sends that message's id;
            // tapping a read item only opens the page.
            mClickPosition = position;
            ((MessagePresenter) mPresenter).markAsRead(bean.getMsgId());
        }
    }

    @Override
    public int getPageCount() {
        // The number of loaded messages is the start index of the next page.
        return mAdapter.getData().size();
    }

    @Override
    public void onLoadMore() {
        // Sets load_more_fail as the empty view; the adapter shows an empty view only when it has
        // no rows, so loaded rows stay visible.
        mAdapter.setEmptyView(R.layout.load_more_fail);
    }

    @Override
    public void onRefresh() {
        mAdapter.setEmptyView(R.layout.load_more_empty);
        // loadMoreEnd(true) ends paging and hides the end-of-list footer.
        mAdapter.loadMoreEnd(true);
    }

    @Override
    public void appendData(List data) {
        // addData appends after the existing rows, so getPageCount grows by data's size; for
        // example, 20 loaded plus 20 appended gives 40.
        mAdapter.addData(data);
    }

    @Override
    public void showLoadMoreError() {
        // loadMoreComplete resets the footer so another load-more can fire on the next scroll to
        // the end.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void showLoading() {
        // Sets load_fail as the view shown while the list is empty.
        mAdapter.setEmptyView(R.layout.load_fail);
    }

    @Override
    public void hideLoading() {
        // Sets load_empty as the view shown while the list is empty.
        mAdapter.setEmptyView(R.layout.load_empty);
    }

    @Override
    public void showData(List data) {
        // Footers are removed, the new data replaces the old, and then load more is turned off
        // for a short first page.
        mAdapter.removeAllFooterView();
        mAdapter.setNewData(data);
        // Must come after setNewData, because it checks the new items against the list's visible
        // area and turns load-more off when they do not fill it.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    @Override
    public void showEmpty() {
        // In this class, only this callback calls setRefreshing(false) to stop the refresh
        // indicator.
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
        // Fixed value for this screen, available to MessagePresenter through TabView.
        return 2;
    }

    @Override
    public void setMessageState(String msgId, int state) {
        // Guards against a state callback that arrives before init has created the adapter.
        if (mAdapter != null) {
            List<GetMessageListBean> dataList = mAdapter.getData();
            if (dataList != null) {
                for (GetMessageListBean bean : dataList) {
                    // Matches by msgId, and the matched message's own row is notified; the loop
                    // stops at the first match.
                    if (bean.getMsgId().equals(msgId)) {
                        // The bean is changed in place, so the adapter's data already holds the
                        // new state when the row is redrawn.
                        bean.setState(state);
                        // 更新item即可
                        mAdapter.notifyItemChanged(dataList.indexOf(bean));
                        return;
                    }
                }
            }
        }
    }
}
