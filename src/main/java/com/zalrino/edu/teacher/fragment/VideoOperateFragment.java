/*
 * Turns taps on four control areas into calls on an OnStateChangeListener that the host sets
 * through setCallback. The fragment has no presenter, and its initView body is empty. The host
 * reports recording state back through setVideotapeSelected, and a videotape tap asks for the
 * opposite of that selected state. Until a callback is set, taps are ignored once they pass the
 * throttle check.
 */
package com.zalrino.edu.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.result.GetOrderDetailBean;
import com.zalrino.edu.teacher.fragment.views.OrderDetailListener;
import com.zalrino.edu.teacher.listener.OnStateChangeListener;

public class VideoOperateFragment extends BaseFragment<BasePresenter> implements OrderDetailListener {
    @BindView(R.id.videotapeLayout)
    View mVideotapeLayout;

    /**
     * Null until setCallback runs; every branch of onClick checks it before use.
     */
    private OnStateChangeListener callback;

    public void setCallback(OnStateChangeListener callback) {
        this.callback = callback;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This fragment runs without a presenter, so null is returned here.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_operate;
    }

    @Override
    protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {

    }

    @OnClick
    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.videotapeLayout:
                if (callback != null) {
                    // The layout's selected flag stands for the current recording state, so a tap
                    // asks for the opposite. The flag itself changes only when the host calls
                    // setVideotapeSelected.
                    callback.onVideotape(!mVideotapeLayout.isSelected());
                }
                break;
            // The alineLayout, rotateLayout and captureLayout taps each map to one fixed callback
            // call: onCameraAline(true), onCameraRotate(180) and onCapture().
            case R.id.alineLayout:
                if (callback != null) {
                    callback.onCameraAline(true);
                }
                break;
            case R.id.rotateLayout:
                if (callback != null) {
                    callback.onCameraRotate(180);
                }
                break;
            case R.id.captureLayout:
                if (callback != null) {
                    callback.onCapture();
                }
                break;
        }
    }

    @Override
    public void showOrderDetail(GetOrderDetailBean orderDetail) {

    }

    /**
     * mVideotapeLayout is null before binding and after unbind, so the host may call this only
     * while the views are bound.
     */
    public void setVideotapeSelected(boolean selected) {
        mVideotapeLayout.setSelected(selected);
    }
}
