/*
 * Shows the newest message title for two message groups and links to a full screen for each. init
 * asks MessagePresenter for one item twice, and getMessageType returns msgType so each request
 * asks for a different type. appendData puts each result into the order or system label according
 * to the message's own type. The other list and loading callbacks required by TabView do nothing
 * here.
 */
package com.zalrino.edu.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.TabView;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.result.GetMessageListBean;
import com.zalrino.edu.teacher.presenter.MessagePresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.widgets.TitleBar;

import java.util.List;

public class MsgActivity extends BaseActivity implements TabView {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_system_msg_info)
    TextView mTVSystemMsgInfo;
    @BindView(R.id.tv_order_msg_info)
    TextView mTVOrderMsgInfo;

    /**
     * Read by the presenter through getMessageType.
     */
    private int msgType;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void init(Bundle bundle) {
        mTitleBar.setTitleRes(R.string.message)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(this);

        // getMessageType returns msgType, so the value is set before each load: 0 for the first and 2
        // for the second. After init it stays 2.
        msgType = 0;
        ((MessagePresenter) mPresenter).loadMessages(0, 1);

        msgType = 2;
        ((MessagePresenter) mPresenter).loadMessages(0, 1);
    }

    @Override
    @OnClick
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed()) {
            switch (v.getId()) {
                case R.id.title_left:
                    finish();
                    break;
                case R.id.systemMsgLayout:
                    startActivity(SystemMsgActivity.class);
                    break;
                case R.id.orderMsgLayout:
                    startActivity(OrderMsgActivity.class);
                    break;
            }
        }
    }

    /**
     * No paging happens on this screen, so the count is always 0.
     */
    @Override
    public int getPageCount() {
        return 0;
    }

    /**
     * This callback and the list callbacks below it have empty bodies, because only appendData
     * updates the screen.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Only the first item is read, so datas must hold at least one element. Type 0 fills the order
     * label, and any other type fills the system label.
     */
    @Override
    public void appendData(List datas) {
        GetMessageListBean msgBean = (GetMessageListBean) datas.get(0);
        if (msgBean.getMsgType() == 0) {
            mTVOrderMsgInfo.setText(CommonUtils.emptyIfNull(msgBean.getMsgTitle()));
        } else {
            mTVSystemMsgInfo.setText(CommonUtils.emptyIfNull(msgBean.getMsgTitle()));
        }
    }

    @Override
    public void showLoadMoreError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showData(List data) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public int getMessageType() {
        return msgType;
    }

    @Override
    public void setMessageState(String msgId, int state) {

    }
}
