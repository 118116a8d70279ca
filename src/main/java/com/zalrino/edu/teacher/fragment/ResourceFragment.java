/*
 * Shows a paged, pull-to-refresh list of news items and opens a tapped item's link in WebActivity.
 * A NewsListPresenter drives the data: the first setup and each pull-down call refresh, and
 * reaching the end of the list calls loadMore. The presenter answers through the NewsListView
 * callbacks, which replace or append adapter data, swap empty and footer views, and stop the
 * refresh spinner. getPageCount tells it how many items are already loaded.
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
import com.zalrino.edu.teacher.activity.WebActivity;
import com.zalrino.edu.teacher.adapter.NewsAdapter;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.result.GetNewsBean;
import com.zalrino.edu.teacher.fragment.views.NewsListView;
import com.zalrino.edu.teacher.presenter.NewsListPresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.LogUtils;
import com.zalrino.edu.teacher.widgets.RefreshLayout;
import com.zalrino.edu.teacher.widgets.TitleBar;
import com.zalrino.edu.teacher.widgets.TopSpacingItemDecoration;

import java.util.List;

public class ResourceFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, NewsListView, RefreshLayout.OnRefreshListener {

	@BindView(R.id.titleBar)
	TitleBar        mTitleBar;
	@BindView(R.id.swipeRefreshLayout)
	RefreshLayout   mSwipeRefreshLayout;
	@BindView(R.id.recyclerView)
	RecyclerView    mRecyclerView;

	/**
	 * Used by every view callback; created in initView, so no callback may arrive earlier.
	 */
	private NewsAdapter newsAdapter;

	@Override
	protected BasePresenter createPresenter() {
		return newPresenter();
	}

	protected NewsListPresenter newPresenter() {
		return new NewsListPresenter(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_resource;
	}

	@Override
	protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {

		mTitleBar.setTitleRes(R.string.resource);
		newsAdapter = new NewsAdapter(null);
		// Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
		// scrolled near its end.
		newsAdapter.setOnLoadMoreListener(this, mRecyclerView);
		newsAdapter.setOnItemClickListener(this);
		mSwipeRefreshLayout.setOnRefreshListener(this);

		mRecyclerView.addItemDecoration(new TopSpacingItemDecoration(20));
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(newsAdapter);
		// Starts the first load the same way a pull-down does.
		this.onPullRefresh();
	}

	@Override
	public void onClick(View view) {
		if (ClickThrottle.isClickAllowed()) {
		}
	}

	@Override
	public void onPullRefresh() {
		((NewsListPresenter) presenter).refresh();
	}

	@Override
	public void onLoadMoreRequested() {
		((NewsListPresenter) presenter).loadMore();
	}

	/**
	 * Returns the number of items loaded so far, not a page number: with 25 items shown it returns
	 * 25.
	 */
	@Override
	public int getPageCount() {
		return newsAdapter.getData().size();
	}

	@Override
	public void showLoadMoreError() {
		newsAdapter.setFooterView(LayoutInflater.from(context).inflate(R.layout.load_more_fail, null));
	}

	/**
	 * Ends paging by showing the empty footer and marking load-more as finished; true hides the
	 * adapter's own end view so only this footer is seen.
	 */
	@Override
	public void onRefresh() {
		newsAdapter.setFooterView(LayoutInflater.from(context).inflate(R.layout.load_more_empty, null));
		newsAdapter.loadMoreEnd(true);
	}

	@Override
	public void appendData(List newsList) {
		newsAdapter.addData(newsList);
	}

	@Override
	public void onLoadMore() {
		newsAdapter.loadMoreComplete();
	}

	/**
	 * Sets the load-failure layout as the empty view, which the adapter shows only while it holds
	 * no items.
	 */
	@Override
	public void showLoading() {
		newsAdapter.setEmptyView(R.layout.load_fail);
	}

	@Override
	public void showEmpty() {
		newsAdapter.setEmptyView(R.layout.load_empty);
	}

	/**
	 * New data resets the list; load-more is turned off when the first page does not fill the
	 * screen, and removing footers clears any earlier error or end footer.
	 */
	@Override
	public void showData(List newsList) {
		newsAdapter.setNewData(newsList);
		newsAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
		newsAdapter.removeAllFooterView();
	}

	@Override
	public void hideLoading() {
		mSwipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// A failed cast or index lookup is logged instead of thrown.
		try {
			GetNewsBean bean = (GetNewsBean) adapter.getData().get(position);
			// Items without a link are ignored.
			if (bean!=null && !CommonUtils.isEmpty(bean.getNewsUrl())){
				Intent intent = new Intent(context,WebActivity.class);
				intent.putExtra("url",bean.getNewsUrl());
				startActivity(intent);
			}
		} catch (Exception e) {
			LogUtils.logException(e);
		}
	}
}
