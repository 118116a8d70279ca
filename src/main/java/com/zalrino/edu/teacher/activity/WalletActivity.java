/*
 * Shows the wallet balance and a paged list of entries driven by DetailListPresenter.
 * Pull-to-refresh calls refreshAll and scrolling to the end calls loadMore. The presenter answers
 * through the ErrorView callbacks, which swap the adapter's data, footer and empty views. The
 * title bar's left and right buttons and the withdraw button are handled in onClick, and a new
 * intent reloads everything.
 */
package com.zalrino.edu.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.ErrorView;
import com.zalrino.edu.teacher.adapter.WalletAmtAdapter;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.presenter.DetailListPresenter;
import com.zalrino.edu.teacher.widgets.RefreshLayout;
import com.zalrino.edu.teacher.widgets.TitleBar;
import com.zalrino.edu.teacher.widgets.TopSpacingItemDecoration;

import java.util.List;

public class WalletActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, ErrorView, RefreshLayout.OnRefreshListener {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.tv_balance)
    TextView mTVBalance;

    @BindView(R.id.swipe_refresh_layout)
    RefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created with null data in init, so getPageCount relies on init having run.
     */
    private WalletAmtAdapter adapter;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected DetailListPresenter createPresenter() {
        return new DetailListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The title bar uses this activity as its listener, so title_left and title_right clicks
        // reach onClick even though @OnClick lists only tv_withdrawCash.
        mTitleBar
                .setTitleRes(R.string.my_wallet)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(this)
                .setRightText(R.string.setting)
                .setRightClickListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        adapter = new WalletAmtAdapter(null);
        // Keeps load-more from firing while the list does not fill a page; showData checks this
        // again after each new data set.
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        adapter.setOnLoadMoreListener(this, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new TopSpacingItemDecoration(1));
        mRecyclerView.setAdapter(adapter);

        ((DetailListPresenter) mPresenter).showLoadingAndLoad();
    }

    @OnClick({R.id.tv_withdrawCash})
    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed()) {
            switch (v.getId()) {
                case R.id.title_left:
                    finish();
                    break;
                case R.id.title_right:
                    startActivity(AccountSettingActivity.class);
                    break;
                case R.id.tv_withdrawCash:
                    startActivity(CashActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onPullRefresh() {
        ((DetailListPresenter) mPresenter).refreshAll();
    }

    @Override
    public void onLoadMoreRequested() {
        ((DetailListPresenter) mPresenter).loadMore();
    }

    @Override
    public void setUserAmount(String amount) {
        mTVBalance.setText(amount);
    }

    @Override
    public int getPageCount() {
        // Returns the number of items loaded so far.
        return adapter.getData().size();
    }

    @Override
    public void onLoadMore() {
        // Shows the load-failure footer under the list.
        adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.load_more_fail, null));
    }

    @Override
    public void onRefresh() {
        // Shows the end-of-list footer. loadMoreEnd(true) also hides the load-more view.
        adapter.setFooterView(LayoutInflater.from(this).inflate(R.layout.load_more_empty, null));
        adapter.loadMoreEnd(true);
    }

    @Override
    public void appendData(List data) {
        // Appends to the current data instead of replacing it.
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
        // Clears any fail or end footer before replacing the data, then re-checks whether the new
        // list fills a page.
        adapter.removeAllFooterView();
        adapter.setNewData(data);
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    @Override
    public void showEmpty() {
        // Only stops the pull-to-refresh spinner.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ((DetailListPresenter) mPresenter).showLoadingAndLoad();
    }
}
