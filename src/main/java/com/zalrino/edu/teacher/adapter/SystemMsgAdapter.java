/*
 * Binds system messages to item_system_msg rows with a title, content, time and an optional
 * picture.
 */
package com.zalrino.edu.teacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.result.GetMessageListBean;
import com.zalrino.edu.teacher.utils.CommonUtils;

import java.util.List;

public class SystemMsgAdapter extends BaseQuickAdapter<GetMessageListBean, BaseViewHolder> {
    public SystemMsgAdapter(@Nullable List<GetMessageListBean> data) {
        super(R.layout.item_system_msg, data);
        openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMessageListBean item) {
        bindSystemMsg(helper, item);
    }

    protected void bindSystemMsg(BaseViewHolder helper, GetMessageListBean item) {
        // State 0 gives the title cl_title and shows the message time. Any other state gives the
        // title cl_info and shows the read string instead.
        helper.setText(R.id.tv_title, CommonUtils.emptyIfNull(item.getMsgTitle()))
                .setTextColor(R.id.tv_title, CommonUtils.getColor2(item.getState() == 0 ? R.color.cl_title : R.color.cl_info))
                .setText(R.id.tv_content, CommonUtils.emptyIfNull(item.getMsgContent()))
                .setText(R.id.tv_time, item.getState()==0?CommonUtils.emptyIfNull(item.getMsgTime()):CommonUtils.getStringById(R.string.read));
        ImageView imageView = helper.getView(R.id.iv_pic);
        // Visibility is set in both branches because rows are reused. A row that hid its picture
        // for one message must show it again for the next.
        if (CommonUtils.isEmpty(item.getMsgPic())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // Loads with the adapter's context, fading the picture in and showing the default
            // teacher picture on failure.
            Glide.with(mContext)
                    .load(item.getMsgPic())
                    .animate(R.anim.fade_in)
                    .error(R.mipmap.ic_def_teach_pic)
                    .into(imageView);
        }
    }
}
