/*
 * Pull-to-refresh container: a downward drag on the content, made while the content is scrolled to
 * its top, becomes the shared offset. moveTo applies that offset as translationY to both the
 * content and the header. Releasing hands off to finishPull, and every settle, after a release or
 * from setRefreshing, runs through animateTo. While refreshing, canPull stays false, so touches
 * pass to the content until setRefreshing(false) animates back to zero.
 */
package com.zalrino.edu.teacher.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 下拉刷新布局
 * Wraps one scrolling child. When the child is at its top, pulling down moves it and the optional
 * header view down; releasing past the header's height (64dp without a header) starts a refresh,
 * which lasts until setRefreshing(false).
 */
public class RefreshLayout extends ViewGroup {
    /**
     * The content follows the finger at half speed.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int DEFAULT_REFRESH_DISTANCE_DP = 64;
    private static final int ANIMATION_DURATION = 200;

    private View headerView;
    private View target;
    private int touchSlop;
    private int defaultRefreshDistance;
    /**
     * Y of the ACTION_DOWN that began the gesture; initialMotionY is that value plus the touch
     * slop, and serves as the zero point for pull distance once a drag starts.
     */
    private float initialDownY;
    private float initialMotionY;
    /**
     * Turns true once movement passes the slop, which makes onInterceptTouchEvent take the gesture
     * from the content.
     */
    private boolean beingDragged;
    private boolean refreshing;
    /**
     * Current pull distance in pixels, applied to the header and the content as translationY.
     */
    private int offset;
    /**
     * Held so a new animateTo can cancel a running one; otherwise two animators would both write
     * the offset.
     */
    private ValueAnimator animator;
    private OnPullRefreshListener pullRefreshListener;
    private OnRefreshListener refreshListener;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform touch slop keeps small finger jitter from starting a pull.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultRefreshDistance = (int) (DEFAULT_REFRESH_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The header sits above the content and comes into view while pulling.
     */
    public void setHeaderView(View view) {
        // Replacing the header removes the old view first, so at most one header is a child;
        // passing null just removes it.
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        pullRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Shows or hides the refreshing header. Listeners are not called from here, only by a pull.
     */
    public void setRefreshing(boolean refreshing) {
        // Repeated calls with the same value return early, so they don't restart the animation.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        animateTo(refreshing ? getRefreshDistance() : 0);
    }

    private int getRefreshDistance() {
        // The header's measured height is 0 until it has been measured, so before the first
        // measure, or without a header, the 64 dp default is used, e.g. 128 px at density 2.
        int headerHeight = headerView != null ? headerView.getMeasuredHeight() : 0;
        return headerHeight > 0 ? headerHeight : defaultRefreshDistance;
    }

    private void ensureTarget() {
        // The content is the first child that isn't the header, found lazily and then cached.
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView) {
                    target = child;
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target != null) {
            // The content gets exactly the padded size of this layout, while the header keeps the
            // padded width but an unspecified height so it reports its natural height.
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (headerView != null) {
            headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getMeasuredWidth() - getPaddingRight();
        if (target != null) {
            target.layout(left, top, right, getMeasuredHeight() - getPaddingBottom());
            // Re-applying the current offset after layout keeps the content and header where the
            // pull left them.
            target.setTranslationY(offset);
        }
        if (headerView != null) {
            // Just above the content, so it shows as the content moves down.
            headerView.layout(left, top - headerView.getMeasuredHeight(), right, top);
            headerView.setTranslationY(offset);
        }
    }

    private boolean canChildScrollUp() {
        // The negative direction asks whether the content can still scroll toward its top; if it
        // can, the gesture scrolls the content instead of pulling.
        return target.canScrollVertically(-1);
    }

    private boolean canPull() {
        ensureTarget();
        return isEnabled() && !refreshing && target != null && !canChildScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        // Returning true once dragging starts takes the remaining events from the child and sends
        // them to onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                beingDragged = false;
                // Claiming the down event keeps the following move events coming here when no
                // child took them.
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                if (beingDragged) {
                    // Distance is measured from the slop point at half rate and never drops below
                    // zero: with a slop of 16 and a down at y=100, dragging starts past 116, and
                    // y=316 gives (316-116)*0.5=100 px.
                    moveTo((int) Math.max(0, (ev.getY() - initialMotionY) * DRAG_RATE));
                    if (pullRefreshListener != null) {
                        pullRefreshListener.onPullDistance(offset);
                        // With the default 128 px distance, 100 px reports false, and a release at
                        // that point animates back to 0.
                        pullRefreshListener.updatePullState(offset >= getRefreshDistance());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    finishPull();
                }
                return false;
        }
        return true;
    }

    private void startDragIfPulled(float y) {
        if (!beingDragged && y - initialDownY > touchSlop) {
            beingDragged = true;
            initialMotionY = initialDownY + touchSlop;
        }
    }

    /**
     * Past the refresh distance the header stays and the listeners are told; otherwise it goes back.
     */
    private void finishPull() {
        if (offset >= getRefreshDistance()) {
            // Refreshing is set before the listeners run, so canPull blocks new pulls while the
            // refresh is in progress.
            refreshing = true;
            animateTo(getRefreshDistance());
            if (pullRefreshListener != null) {
                pullRefreshListener.onRefresh();
            }
            if (refreshListener != null) {
                refreshListener.onPullRefresh();
            }
        } else {
            animateTo(0);
        }
    }

    private void animateTo(int to) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset, so a cancelled animation or a released drag carries on
        // from where it stands, over 200 ms.
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void moveTo(int y) {
        offset = y;
        if (target != null) {
            target.setTranslationY(y);
        }
        if (headerView != null) {
            headerView.setTranslationY(y);
        }
    }

    /**
     * 下拉过程的监听，用于定制头部
     */
    public interface OnPullRefreshListener {
        /**
         * 松手后开始刷新
         */
        void onRefresh();

        /**
         * 下拉距离（像素）
         */
        void onPullDistance(int distance);

        /**
         * @param isOverRefresh 下拉距离是否已超过刷新距离
         */
        void updatePullState(boolean isOverRefresh);
    }

    /**
     * 下拉刷新监听
     */
    public interface OnRefreshListener {
        void onPullRefresh();
    }
}
