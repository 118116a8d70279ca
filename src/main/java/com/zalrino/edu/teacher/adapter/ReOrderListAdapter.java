/*
 * Binds orders to the shared item_order row and uses the order's collect flag to choose which
 * action button shows. Callers can also remove an order by its sid.
 */
package com.zalrino.edu.teacher.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.result.GetReOrderBean;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.glide.CircleCropTransform;
import com.zalrino.edu.teacher.widgets.MarkBG;

import java.util.List;

public class ReOrderListAdapter extends BaseQuickAdapter<GetReOrderBean, BaseViewHolder> {
    public ReOrderListAdapter(@Nullable List<GetReOrderBean> data) {
        super(R.layout.item_order, data);
        openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetReOrderBean item) {
        bindReOrder(helper, item);
    }

    protected void bindReOrder(BaseViewHolder helper, GetReOrderBean item) {
        // Collect 1 shows the specify button and hides the grab button, collect 0 does the
        // opposite, and any other value hides both.
        helper.setText(R.id.tv_title, CommonUtils.formatDateRange(item.getStartTime(), item.getEndTime()))
                .setText(R.id.tv_stuName,
                        CommonUtils.emptyIfNull(item.getStuName()))
                .setText(R.id.tv_label_grade, CommonUtils.emptyIfNull(item.getGradName()))
                .setText(R.id.tv_label_course, CommonUtils.emptyIfNull(item.getCourseName()))
                .setGone(R.id.btn_specifyMake, item.getCollect() == 1)
                .setGone(R.id.btn_promptlyGrab, item.getCollect() == 0);
        // The mark background is set only for collect 1, when the specify button is the one that
        // is visible.
        if (item.getCollect() == 1) {
            helper.getView(R.id.btn_specifyMake).setBackground(new MarkBG());
        }
        Glide.with(mContext.getApplicationContext()).load(CommonUtils.emptyIfNull(item
                .getStuPic()))
                .bitmapTransform(new CircleCropTransform(mContext))
                .error(R.mipmap.ic_def_stu_pic).into((ImageView) helper.getView(R.id.iv_pic));
    }

    /**
     * Removes the first order whose sid equals the given id, then redraws the list. Ids that
     * CommonUtils.isEmpty reports as empty are ignored, and every order needs a non-null sid.
     */
    public void removeOrder(String id) {
        if (!CommonUtils.isEmpty(id)) {
            for (GetReOrderBean order : getData()) {
                if (order.getSid().equals(id)) {
                    getData().remove(order);
                    notifyDataSetChanged();
                    // Stopping right after the removal is needed. Continuing a for-each over a
                    // list changed during the loop can throw ConcurrentModificationException.
                    break;
                }
            }
        }
    }
}
