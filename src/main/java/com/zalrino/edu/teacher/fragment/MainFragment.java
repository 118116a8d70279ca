/*
 * Drives the home screen for HomePresenter. initView wires the title bar, pull refresh, the app
 * bar offset listener, the banner pager and the news list, then starts the first load. The
 * presenter answers through the show*, hide*, finish* and initIndicator callbacks. pagerAdapter
 * and newsAdapter are the state these callbacks share, and the app bar's child views are rebuilt
 * on each order update. initIndicator reads the pager's count when it is called, so the dots match
 * only the ads set before that call.
 */
package com.zalrino.edu.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.AuthActivity;
import com.zalrino.edu.teacher.activity.MakeOrderActivity;
import com.zalrino.edu.teacher.activity.MsgActivity;
import com.zalrino.edu.teacher.activity.VideoActivity;
import com.zalrino.edu.teacher.activity.WebActivity;
import com.zalrino.edu.teacher.adapter.AdImgPagerAdapter;
import com.zalrino.edu.teacher.adapter.NewsAdapter;
import com.zalrino.edu.teacher.adapter.OrderListAdapter;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.result.GetNewsBean;
import com.zalrino.edu.teacher.beans.result.GetOrderListBean;
import com.zalrino.edu.teacher.listener.OnRefreshListener;
import com.zalrino.edu.teacher.fragment.views.IndicatorView;
import com.zalrino.edu.teacher.presenter.HomePresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.DimenUtils;
import com.zalrino.edu.teacher.widgets.RectNavigator;
import com.zalrino.edu.teacher.widgets.RefreshLayout;
import com.zalrino.edu.teacher.widgets.TitleBar;
import com.zalrino.edu.teacher.widgets.TopSpacingItemDecoration;
import com.zalrino.edu.teacher.widgets.ZoomPageTransformer;

import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Home tab. The app bar holds one card per current order, and a banner pager and a paged news list
 * sit below it. onRefresh reloads only the orders, while onPullRefresh reloads everything and is also
 * the first load.
 */
public class MainFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, IndicatorView, RefreshLayout.OnRefreshListener {
    /**
     * The bound fields are package-private so MainFragment_ViewBinding can assign them directly,
     * and they are null again after its unbind runs.
     */
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.viewPageIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * Created in initView, then filled by showBanners and read for its page count by
     * initIndicator.
     */
    private AdImgPagerAdapter pagerAdapter;
    /**
     * Holds the news rows. It starts empty, is replaced by showNews, grows through showMoreNews,
     * and its size is returned by getNewsCount.
     */
    private NewsAdapter newsAdapter;
    /**
     * Assigned only in initIndicator, where it becomes the MagicIndicator's navigator.
     */
    private RectNavigator navigator;

    @Override
    protected BasePresenter createPresenter() {
        // The casts in onRefresh, onPullRefresh and onLoadMoreRequested assume the presenter is
        // the object returned here, so an override of newHomePresenter must keep returning a
        // HomePresenter.
        return newHomePresenter();
    }

    protected HomePresenter newHomePresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Right-icon taps go to this fragment's onClick, which routes title_right to MsgActivity.
        mTitleBar.setTitleRes(R.string.home)
                .setRightIcon(R.mipmap.ic_message)
                .setRightClickListener(this);

        mRefreshLayout.setOnRefreshListener(this);
        // The offset listener switches pull refresh on and off as the order cards collapse, as
        // explained at onOffsetChanged.
        mAppBarLayout.addOnOffsetChangedListener(this);
        /*轮播到*/
        pagerAdapter = new AdImgPagerAdapter(getChildFragmentManager());
        // The false argument keeps the normal drawing order of pages, and the margin is converted
        // from 10 dp to pixels for the current density.
        mViewPager.setPageTransformer(false, new ZoomPageTransformer(context));
        mViewPager.setPageMargin(DimenUtils.dp2px(context, 10.0F));
        mViewPager.setAdapter(pagerAdapter);
        /*资讯列表*/
        newsAdapter = new NewsAdapter(null);
        newsAdapter.setOnItemClickListener(this);
        // Binding to mRecyclerView lets the adapter call onLoadMoreRequested when the list scrolls
        // to its end.
        newsAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new TopSpacingItemDecoration(20));
        mRecyclerView.setAdapter(newsAdapter);
        /*加载数据*/
        onPullRefresh();
    }

    @Override
    public void showNews(List data) {
        // A fresh list drops the end footer left by an earlier load-more.
        newsAdapter.removeAllFooterView();
        newsAdapter.setNewData(data);
        // When the first page does not fill the screen, load-more is turned off so it cannot fire
        // at once with nothing left to scroll.
        newsAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    @Override
    public void showEmptyView() {
        // The empty layout appears only while the adapter holds no rows.
        newsAdapter.setEmptyView(R.layout.load_empty);
    }

    @Override
    public void showMoreNews(List data) {
        newsAdapter.addData(data);
    }

    @Override
    public void showLoadMoreEnd() {
        // The custom footer marks the end of the news, and loadMoreEnd(true) hides the library's
        // own load-more view so only that footer shows. showNews removes the footer on the next
        // full load.
        newsAdapter.setFooterView(LayoutInflater.from(context).inflate(R.layout.load_more_empty, null));
        newsAdapter.loadMoreEnd(true);
    }

    @Override
    public void showOrderList(List<GetOrderListBean> data) {
        // Clearing first means a repeated call, such as from onRefresh, replaces the cards instead
        // of stacking them, and it also removes the no-order placeholder.
        mAppBarLayout.removeAllViews();
        for (GetOrderListBean orderBean : data) {
            // Inflating with a null parent drops the root's layout attributes, so the params are
            // set by hand on the next lines.
            View view = LayoutInflater.from(context).inflate(R.layout.item_order, null);
            AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // SCROLL lets each card scroll away with the content, and SNAP settles a partly shown
            // card fully in or fully out.
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            // Margins are in pixels: a 20 px gap below each card, none on the other sides.
            layoutParams.setMargins(0, 0, 0, 20);
            view.setLayoutParams(layoutParams);
            view.setOnClickListener(new OrderClickListener(orderBean.getOrderId()));
            // Wrapping the view in a BaseViewHolder lets OrderListAdapter.fillOrderView fill a
            // card the same way it fills list rows.
            BaseViewHolder holder = new BaseViewHolder(view);
            OrderListAdapter.fillOrderView(context, holder, orderBean);
            mAppBarLayout.addView(view);
        }
    }

    @Override
    public void showNoOrder() {
        // Unlike the order cards, the placeholder gets no bottom margin. Its clicks reach onClick,
        // where the noOrderLayout id opens MakeOrderActivity.
        View view = LayoutInflater.from(context).inflate(R.layout.load_no_order, null);
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        view.setLayoutParams(layoutParams);
        view.setOnClickListener(this);
        mAppBarLayout.removeAllViews();
        mAppBarLayout.addView(view);
    }

    @Override
    public void showBanners(List data) {
        pagerAdapter.setAds(data);
    }

    @Override
    public void hideRefreshing() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void finishLoadMore() {
        // Clears the loading state so the next scroll to the end can request another page.
        newsAdapter.loadMoreComplete();
    }


    @Override
    public void openVideo(String orderId) {
        Intent intent = new Intent(context, VideoActivity.class);
        // The key "order_id" is the one both OrderClickListener and onItemClick rely on when they
        // call this method.
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        ((HomePresenter) presenter).loadOrders();
    }

    @Override
    public void onPullRefresh() {
        ((HomePresenter) presenter).loadAll();
    }

    @Override
    public void onLoadMoreRequested() {
        ((HomePresenter) presenter).loadMore();
    }

    @Override
    public void initIndicator() {
        // Follow-touch is off, so the indicator moves on page changes rather than tracking the
        // drag. The dot count is fixed from pagerAdapter at this moment.
        navigator = new RectNavigator(context);
        navigator.setFollowTouch(false);
        navigator.setCircleCount(pagerAdapter.getCount());
        navigator.setCircleColor(CommonUtils.getColor2(R.color.cl_theme));
        navigator.setNormalColor(CommonUtils.getColor2(R.color.cl_info));
        mMagicIndicator.setNavigator(navigator);
        // ViewPagerHelper forwards the pager's page events to the indicator.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public int getNewsCount() {
        // Counts every news row now held, earlier load-more pages included.
        return newsAdapter.getData().size();
    }

    @Override
    public void onClick(View v) {
        // A tap that ClickThrottle rejects is dropped before any routing.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_right:
                navigateTo(MsgActivity.class);
                break;
            case R.id.noOrderLayout:
                Intent intent = new Intent(context, MakeOrderActivity.class);
                // Calendar is Serializable, so the current date and time travel through the
                // Serializable putExtra overload.
                intent.putExtra("date", Calendar.getInstance());
                startActivity(intent);
                break;
            case R.id.notAuthLayout:
                navigateTo(AuthActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are handled by runtime type: an order bean opens its video, a news bean opens its
        // URL in WebActivity, and any other type is ignored.
        Object obj = adapter.getData().get(position);
        if (obj instanceof GetOrderListBean) {
            openVideo(((GetOrderListBean) obj).getOrderId());
        } else if (obj instanceof GetNewsBean) {
            GetNewsBean news = (GetNewsBean) obj;
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", news.getNewsUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when fully expanded and a negative value as it collapses. At an
        // offset of -120 refresh is off, so a downward swipe first re-expands the cards, and
        // refresh comes back only at 0.
        mRefreshLayout.setEnabled(verticalOffset >= 0);
    }

    /**
     * This is an inner, non-static class so it can call the enclosing fragment's openVideo. Each
     * card gets its own instance holding that card's order id.
     */
    class OrderClickListener implements View.OnClickListener {
        private String orderId;

        public OrderClickListener(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public void onClick(View v) {
            openVideo(orderId);
        }
    }
}
