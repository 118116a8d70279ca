/*
 * Pull-to-refresh container that adds a header with a title and a Lottie animation to
 * RefreshLayout, and acts as its own pull listener. While the user pulls, the animation starts and
 * the title switches between "pull" and "release" strings. When the refresh begins, the title
 * changes and the call is passed to a RefreshListener. Calling setRefreshing(false) stops the
 * animation.
 */
package com.zalrino.edu.teacher.widgets.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.widgets.RefreshLayout;

/**
 * 下拉刷新
 */
public class MySwipeRefreshLayout extends RefreshLayout implements RefreshLayout.OnPullRefreshListener {
    private View headerView;
    private TextView titleView;
    private LottieAnimationView animationView;
    private RefreshListener refreshListener;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The header is inflated without a parent and then handed to RefreshLayout through
        // setHeaderView.
        headerView = LayoutInflater.from(context).inflate(R.layout.loading, null);
        titleView = headerView.findViewById(R.id.tv_title);
        animationView = headerView.findViewById(R.id.animation_view);
        setHeaderView(headerView);
        setOnPullRefreshListener(this);

        // By default the hosting Activity is used as the listener if it implements
        // RefreshListener. setOnRefreshListener replaces that choice, and can also set it to null.
        if (context instanceof RefreshListener) {
            refreshListener = (RefreshListener) context;
        }
    }

    @Override
    public void onRefresh() {
        titleView.setText(CommonUtils.getStringById(R.string.refresh));
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void updatePullState(boolean isOverRefresh) {
        // The animation is started only once per pull. Later updates during the same pull only
        // change the title.
        if (!animationView.isAnimating()) {
            animationView.playAnimation();
        }
        titleView.setText(CommonUtils.getStringById(isOverRefresh ? R.string.release_refresh : R.string.pull_refresh));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // The animation is stopped only when refreshing ends. It keeps running while refreshing is
        // true.
        if (!refreshing && animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface RefreshListener {
        /**
         * 刷新
         */
        void onRefresh();
    }
}
