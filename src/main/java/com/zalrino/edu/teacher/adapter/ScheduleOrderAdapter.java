/*
 * Binds orders to item_schedule_order rows whose student info block a toggle button can expand or
 * collapse. Binding sets the block's visibility from the order state and the button's selected
 * state from that visibility. After that, ExpandToggleListener flips both on each click.
 */
package com.zalrino.edu.teacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.result.GetOrderListBean;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.glide.CircleCropTransform;

import java.util.List;

public class ScheduleOrderAdapter extends BaseQuickAdapter<GetOrderListBean, BaseViewHolder> {
    public ScheduleOrderAdapter(@Nullable List<GetOrderListBean> data) {
        super(R.layout.item_schedule_order, data);
        openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderListBean item) {
        bindScheduleOrder(helper, item);
    }

    protected void bindScheduleOrder(BaseViewHolder helper, GetOrderListBean item) {
        // The student info block is visible for order states 7, 4 and 2 and gone for all others,
        // and the area label is always hidden.
        helper.setText(R.id.tv_title,
                CommonUtils.formatDateRange(item.getStartTime(), item.getEndTime()))
                .setText(R.id.tv_stuName, CommonUtils.emptyIfNull(item.getStudentName()))
                .setText(R.id.tv_label_grade, CommonUtils.emptyIfNull(item.getGradeName()))
                .setText(R.id.tv_label_course, CommonUtils.emptyIfNull(item.getCourse()))
                .setText(R.id.tv_state,CommonUtils.getOrderStatusText(item.getOrderState()))
                .setGone(R.id.tv_label_area, false)
                .setGone(R.id.stuInfoLayout,item.getOrderState()==7||item.getOrderState()==4||item.getOrderState()==2)
                .setOnClickListener(R.id.ibtn_open,new ExpandToggleListener(helper.getView(R.id.stuInfoLayout)));
        // Keeps the button's selected state matching the block, so a rebound row shows the right
        // toggle even after an earlier click on the recycled view.
        helper.getView(R.id.ibtn_open).setSelected(helper.getView(R.id.stuInfoLayout).getVisibility()==View.VISIBLE);
        Glide.with(mContext.getApplicationContext()).load(CommonUtils.emptyIfNull(item
                .getStudentPic()))
                .bitmapTransform(new CircleCropTransform(mContext))
                .error(R.mipmap.ic_def_stu_pic).into((ImageView) helper.getView(R.id.iv_pic));
    }

    static class ExpandToggleListener implements View.OnClickListener{
        private View infoLayout;
        public ExpandToggleListener(View infoLayout) {
            this.infoLayout = infoLayout;
        }
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.ibtn_open:
                    // Selected is set from the visibility before the toggle, so it ends up true
                    // exactly when the block becomes visible. For example, a gone block turns
                    // visible and the button becomes selected, while a visible block turns gone
                    // and the button is deselected.
                    view.setSelected(infoLayout.getVisibility()!=View.VISIBLE);
                    infoLayout.setVisibility(infoLayout.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                    break;
            }
        }
    }
}
