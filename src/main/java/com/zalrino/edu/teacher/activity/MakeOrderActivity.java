/*
 * Shows an order list tied to a date range and a grade-and-course selection, all kept in fields
 * that the presenter reads back while it loads. The day comes from the launching Intent. The start
 * and end times begin at the presenter's start and end of day. The user can change them with one
 * shared time picker. Grade and course chips are toggled in a list that the chip adapter also
 * holds. The panel's confirm button, a swipe and the first call in init all go through
 * onPullRefresh, so each uses the current filter.
 */
package com.zalrino.edu.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.DateRangeView;
import com.zalrino.edu.teacher.adapter.GradeCourseAdapter;
import com.zalrino.edu.teacher.adapter.ReOrderListAdapter;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.result.GetReOrderBean;
import com.zalrino.edu.teacher.presenter.ReOrderPresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.DateUtils;
import com.zalrino.edu.teacher.widgets.RefreshLayout;
import com.zalrino.edu.teacher.widgets.TitleBar;
import com.zalrino.edu.teacher.widgets.TopSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Lists orders from ReOrderPresenter with paging, pull-to-refresh and a slide-down filter panel.
 * The presenter reads the filter back through getSelectedGrade, getCalendar, getStartDate and getEndDate.
 */
public class MakeOrderActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, DateRangeView, RefreshLayout.OnRefreshListener {

    /**
     * Intent key for the day. init casts the extra to Calendar, and if the extra is absent,
     * orderDate is null and getCalendar returns null.
     */
    public static final String EXTRA_DATE = "date";
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_startTime)
    TextView mTVStartTime;
    @BindView(R.id.tv_endTime)
    TextView mTVEndTime;
    @BindView(R.id.gradeCourseRecyclerView)
    RecyclerView mGradeCourseRecyclerView;
    @BindView(R.id.filterLayout)
    View mFilterLayout;
    @BindView(R.id.viewBG)
    View mViewBG;

    private ReOrderListAdapter orderAdapter;
    private GradeCourseAdapter gradeCourseAdapter;
    /**
     * Taken from the launching Intent once in init and never changed afterwards.
     */
    private Calendar orderDate;
    /**
     * Starts as the presenter's start of day and is replaced by whatever the picker returns while
     * isSelectingEndTime is false.
     */
    private Date startTime;
    private Date endTime;
    /**
     * Handed to gradeCourseAdapter in initGradeCourseList and returned unchanged by getSelectedGrade. The
     * click listener edits this same list in place, so do not swap it for a new list.
     */
    private List<String> selectedSids = new ArrayList<>();
    private TimePickerView timePicker;
    /**
     * Tells the one shared timePicker which field its next selection writes: true means endTime,
     * false means startTime.
     */
    private boolean isSelectingEndTime;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected ReOrderPresenter createPresenter() {
        return new ReOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_order;
    }

    @Override
    protected void init(Bundle bundle) {
        orderDate = (Calendar) getIntent().getSerializableExtra(EXTRA_DATE);
        startTime = ((ReOrderPresenter) mPresenter).getStartOfDay();
        endTime = ((ReOrderPresenter) mPresenter).getEndOfDay();
        // The title bar's left and right clicks both reach onClick, where the ids title_left and
        // title_right pick the action.
        mTitleBar.setTitleRes(R.string.make_a_new_order)
                .setLeftIcon(R.mipmap.ic_back).setLeftClickListener(this)
                .setRightText(R.string.filter).setRightClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Begins with no data. The first page arrives through showData after onPullRefresh below.
        orderAdapter = new ReOrderListAdapter(null);
        orderAdapter.setOnLoadMoreListener(this, mRecyclerView);
        orderAdapter.setOnItemClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new TopSpacingItemDecoration(20));
        mRecyclerView.setAdapter(orderAdapter);

        // gradeCourseAdapter must exist before loadCourseGrades runs, because its result arrives
        // in setCourseGrades.
        initGradeCourseList();
        initTimePicker();

        // Puts the initial range on the labels before the picker is ever opened.
        mTVStartTime.setText(DateUtils.formatTime(startTime));
        mTVEndTime.setText(DateUtils.formatTime(endTime));

        // The first load goes through the same refresh path as a swipe, so it reads the filter
        // fields set above.
        onPullRefresh();
        ((ReOrderPresenter) mPresenter).loadCourseGrades();
    }

    /**
     * Lays the chips out four columns wide. The adapter is given selectedSids so it can draw the
     * chips that are already chosen.
     */
    private void initGradeCourseList() {
        gradeCourseAdapter = new GradeCourseAdapter(null, null);
        gradeCourseAdapter.setSelectedIds(selectedSids);
        mGradeCourseRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mGradeCourseRecyclerView.setAdapter(gradeCourseAdapter);
        // Clicks are caught with a touch listener on the RecyclerView rather than on the adapter.
        mGradeCourseRecyclerView.addOnItemTouchListener(gradeCourseClickListener);
    }

    private OnItemClickListener gradeCourseClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Header rows are ignored. A chip tap toggles its sid, and the contains check keeps
            // duplicates out. For example, tapping sid "A" twice gives [] then ["A"] then [].
            GradeCourseAdapter.GradeSection section = (GradeCourseAdapter.GradeSection) adapter.getData().get(position);
            if (!section.isHeader) {
                if (selectedSids.contains(section.t.getSid())) {
                    view.setSelected(false);
                    selectedSids.remove(section.t.getSid());
                } else {
                    view.setSelected(true);
                    selectedSids.add(section.t.getSid());
                }
            }
        }
    };

    @Override
    @OnClick
    public void onClick(View view) {
        // Clicks refused by ClickThrottle are dropped before any case runs.
        if (ClickThrottle.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.title_right:
                    if (mFilterLayout.getVisibility() == View.VISIBLE) {
                        hideFilterLayout();
                    } else {
                        showFilterLayout();
                    }
                    break;
                // Back closes an open filter panel first and finishes the activity only when the
                // panel is already hidden.
                case R.id.title_left:
                    if (mFilterLayout.getVisibility() == View.VISIBLE) {
                        hideFilterLayout();
                    } else {
                        finish();
                    }
                    break;
                // Both time labels open the same picker, and the flag set just before show decides
                // which field onTimeSelect overwrites.
                case R.id.tv_startTime:
                    isSelectingEndTime = false;
                    timePicker.show();
                    break;
                case R.id.tv_endTime:
                    isSelectingEndTime = true;
                    timePicker.show();
                    break;
                // Cancel only hides the panel. Chip and time changes made in it stay in the fields
                // and are used by the next refresh.
                case R.id.btn_cancel:
                    hideFilterLayout();
                    break;
                // Refreshes with the current filter before closing the panel.
                case R.id.btn_confirm:
                    onPullRefresh();
                    hideFilterLayout();
                    break;
                // Reached from the view inflated in showNotAuth, which registers this activity as
                // its click listener.
                case R.id.notAuthLayout:
                    startActivity(AuthActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onPullRefresh() {
        ((ReOrderPresenter) mPresenter).refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        ((ReOrderPresenter) mPresenter).loadMore();
    }

    /**
     * Returns the number of orders already loaded in the adapter.
     */
    @Override
    public int getPageCount() {
        return orderAdapter.getData().size();
    }

    /**
     * Puts the load_more_fail layout in as the footer, replacing any earlier footer.
     */
    @Override
    public void onLoadMore() {
        View view = LayoutInflater.from(this).inflate(R.layout.load_more_fail, null);
        orderAdapter.setFooterView(view);
    }

    /**
     * Shows the load_more_empty footer. loadMoreEnd(true) stops further paging and hides the
     * adapter's own end view.
     */
    @Override
    public void onRefresh() {
        View view = LayoutInflater.from(this).inflate(R.layout.load_more_empty, null);
        orderAdapter.setFooterView(view);
        orderAdapter.loadMoreEnd(true);
    }

    @Override
    public void appendData(List datas) {
        orderAdapter.addData(datas);
    }

    /**
     * loadMoreComplete ends the pending load-more so a later scroll can request again.
     */
    @Override
    public void showLoadMoreError() {
        orderAdapter.loadMoreComplete();
    }

    /**
     * Clears the list so the empty view, here the load_fail layout, is what appears.
     */
    @Override
    public void showLoading() {
        orderAdapter.setNewData(null);
        View view = LayoutInflater.from(this).inflate(R.layout.load_fail, null);
        orderAdapter.setEmptyView(view);
    }

    /**
     * Clears the list and shows the load_empty layout as the empty view.
     */
    @Override
    public void hideLoading() {
        orderAdapter.setNewData(null);
        View view = LayoutInflater.from(this).inflate(R.layout.load_empty, null);
        orderAdapter.setEmptyView(view);
    }

    /**
     * Replaces all rows. Load-more is turned off if the first page does not fill the screen, and
     * footers left by onLoadMore or onRefresh are removed.
     */
    @Override
    public void showData(List data) {
        orderAdapter.setNewData(data);
        orderAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        orderAdapter.removeAllFooterView();
    }

    /**
     * Only stops the refresh spinner. The list content is left as it is.
     */
    @Override
    public void showEmpty() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Fills the chip grid. selectedSids is not reset, so sids already chosen stay in the filter.
     */
    @Override
    public void setCourseGrades(List courseGrades) {
        gradeCourseAdapter.setSections(courseGrades);
    }

    /**
     * Clears the list so the inflated not-auth layout shows as the empty view.
     */
    @Override
    public void showNotAuth() {
        orderAdapter.setNewData(null);
        View view = LayoutInflater.from(this).inflate(R.layout.load_not_auth, null);
        view.setOnClickListener(this);
        orderAdapter.setEmptyView(view);
    }

    /**
     * Returns the live list that the chip clicks edit, so the presenter sees the current
     * selection.
     */
    @Override
    public List<String> getSelectedGrade() {
        return selectedSids;
    }

    @Override
    public Calendar getCalendar() {
        return orderDate;
    }

    @Override
    public Date getStartDate() {
        return startTime;
    }

    @Override
    public Date getEndDate() {
        return endTime;
    }

    /**
     * Opens OrderDetailActivity for the tapped row, passing its sid under the key "order_id".
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GetReOrderBean orderBean = (GetReOrderBean) adapter.getData().get(position);
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("order_id", CommonUtils.emptyIfNull(orderBean.getSid()));
        startActivity(intent);
    }

    /**
     * Builds the picker once. Its callback writes to startTime or endTime according to
     * isSelectingEndTime and updates the matching label.
     */
    private void initTimePicker() {
        TimePickerView.Builder build = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                if (isSelectingEndTime) {
                    endTime = date;
                    mTVEndTime.setText(DateUtils.formatTime(date));
                } else {
                    startTime = date;
                    mTVStartTime.setText(DateUtils.formatTime(date));
                }
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setTitleBgColor(CommonUtils.getColor2(R.color.cl_white))
                .setCancelColor(CommonUtils.getColor2(R.color.cl_info))
                .setSubmitColor(CommonUtils.getColor2(R.color.cl_info))
                .setTitleColor(CommonUtils.getColor2(R.color.cl_title))
                .setDividerColor(CommonUtils.getColor2(R.color.cl_info));
        timePicker = build.build();
    }


    /**
     * Slides the panel in and fades in the background view behind it at the same time.
     */
    private void showFilterLayout() {
        Animation animFilterIn = AnimationUtils.loadAnimation(this, R.anim.push_top_in);
        mFilterLayout.startAnimation(animFilterIn);
        mFilterLayout.setVisibility(View.VISIBLE);
        Animation animBGIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        mViewBG.startAnimation(animBGIn);
        mViewBG.setVisibility(View.VISIBLE);
    }

    private void hideFilterLayout() {
        Animation animFilterOut = AnimationUtils.loadAnimation(this, R.anim.push_top_out);
        mFilterLayout.startAnimation(animFilterOut);
        // Visibility becomes GONE right away, so the visibility checks in onClick see the panel as
        // closed at once.
        mFilterLayout.setVisibility(View.GONE);
        Animation animBGOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        mViewBG.startAnimation(animBGOut);
        mViewBG.setVisibility(View.GONE);
    }
}
