/*
 * Binds orders to item_order rows. The filling is done in a static method that takes a context, so
 * other code can fill the same row layout without an adapter instance. The adapter's own bind just
 * passes its context on.
 */
package com.zalrino.edu.teacher.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.result.GetOrderListBean;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.glide.CircleCropTransform;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<GetOrderListBean, BaseViewHolder> {
    public OrderListAdapter(@Nullable List<GetOrderListBean> data) {
        super(R.layout.item_order, data);
        openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderListBean item) {
        bindOrder(helper, item);
    }

    protected void bindOrder(BaseViewHolder helper, GetOrderListBean item) {
        fillOrderView(mContext,helper,item);
    }

    public static void fillOrderView(Context context,BaseViewHolder helper,GetOrderListBean item){
        // The title is the start–end range formatted by CommonUtils. The area label and both
        // action buttons are always hidden in this list.
        helper.setText(R.id.tv_title, CommonUtils.formatDateRange(item.getStartTime(), item.getEndTime()))
                .setText(R.id.tv_stuName, CommonUtils.emptyIfNull(item.getStudentName()))
                .setText(R.id.tv_label_grade, CommonUtils.emptyIfNull(item.getGradeName()))
                .setText(R.id.tv_label_course, CommonUtils.emptyIfNull(item.getCourse()))
                .setText(R.id.tv_state, CommonUtils.getOrderStatusText(item.getOrderState()))
                .setGone(R.id.tv_label_area, false)
                .setGone(R.id.btn_specifyMake, false)
                .setGone(R.id.btn_promptlyGrab, false);
        // The student picture is loaded through the application context and cropped to a circle,
        // with the default picture shown on failure. A null path becomes empty text first.
        Glide.with(context.getApplicationContext()).load(CommonUtils.emptyIfNull(item
                .getStudentPic()))
                .bitmapTransform(new CircleCropTransform(context))
                .error(R.mipmap.ic_def_stu_pic).into((ImageView) helper.getView(R.id.iv_pic));
    }
}
