/*
 * Supplies a ReportPresenter bound to this fragment as the base class's presenter and names
 * fragment_video_chat as the layout to inflate.
 */
package com.zalrino.edu.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.result.GetOrderDetailBean;
import com.zalrino.edu.teacher.fragment.views.ReportView;
import com.zalrino.edu.teacher.presenter.ReportPresenter;

public class VideoChatFragment extends BaseFragment implements ReportView {

    @Override
    protected BasePresenter createPresenter() {
        return createReportPresenter();
    }

    /**
     * Kept apart from createPresenter so a subclass can return another ReportPresenter while
     * createPresenter still hands that result to the base class.
     */
    protected ReportPresenter createReportPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_chat;
    }

    @Override
    protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // ClickThrottle decides whether this tap counts; when it does not, the method returns at
        // once.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
    }

    @Override
    public void showOrderDetail(GetOrderDetailBean orderDetail) {

    }
}
