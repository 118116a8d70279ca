/*
 * Binds order messages to item_order_msg rows with a title, content and time.
 */
package com.zalrino.edu.teacher.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.result.GetMessageListBean;
import com.zalrino.edu.teacher.utils.CommonUtils;

import java.util.List;

public class OrderMsgAdapter extends BaseQuickAdapter<GetMessageListBean, BaseViewHolder> {
    public OrderMsgAdapter(@Nullable List<GetMessageListBean> data) {
        super(R.layout.item_order_msg, data);
        openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMessageListBean item) {
        bindMessage(helper, item);
    }

    protected void bindMessage(BaseViewHolder helper, GetMessageListBean item) {
        // State 0 gives the title cl_title and shows the message time. Any other state gives the
        // title cl_info and shows the read string in the time field instead. A null title, content
        // or time shows as empty text.
        helper.setText(R.id.tv_title, CommonUtils.emptyIfNull(item.getMsgTitle()))
                .setTextColor(R.id.tv_title,CommonUtils.getColor2(item.getState()==0?R.color.cl_title:R.color.cl_info))
                .setText(R.id.tv_content, CommonUtils.emptyIfNull(item.getMsgContent()))
                .setText(R.id.tv_time, item.getState()==0?CommonUtils.emptyIfNull(item.getMsgTime()):CommonUtils.getStringById(R.string.read));
    }
}
