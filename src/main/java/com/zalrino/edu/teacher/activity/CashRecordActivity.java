/*
 * Lists withdrawal records. init sets up an empty adapter on a vertical list and asks
 * WithdrawRecordPresenter to load. The presenter's result arrives in showList, which replaces the
 * adapter's data.
 */
package com.zalrino.edu.teacher.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.ListDataView;
import com.zalrino.edu.teacher.adapter.CashRecordAdapter;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.presenter.WithdrawRecordPresenter;
import com.zalrino.edu.teacher.widgets.TitleBar;
import com.zalrino.edu.teacher.widgets.TopSpacingItemDecoration;

import java.util.List;

/**
 * 提现记录
 */
public class CashRecordActivity extends BaseActivity implements ListDataView {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private CashRecordAdapter adapter;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected WithdrawRecordPresenter createPresenter() {
        return new WithdrawRecordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitleBar.setTitleRes(R.string.record)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(this);
        // Starts with null data, and rows appear only after showList.
        adapter = new CashRecordAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new TopSpacingItemDecoration(2));
        mRecyclerView.setAdapter(adapter);
        ((WithdrawRecordPresenter) mPresenter).loadWithdrawRecords();
    }

    /**
     * Unlike the other screens, this onClick has no ClickThrottle check, and only the back title
     * action is handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }

    /**
     * The list is untyped, so its elements must be what CashRecordAdapter displays.
     */
    @Override
    public void showList(List list) {
        adapter.setNewData(list);
    }

}
