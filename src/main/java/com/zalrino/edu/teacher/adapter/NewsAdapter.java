/*
 * Binds each news item to an item_new row with its title, its detail text and a picture loaded
 * through Glide.
 */
package com.zalrino.edu.teacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.result.GetNewsBean;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.widgets.MarkBG;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<GetNewsBean, BaseViewHolder> {
    public NewsAdapter(@Nullable List<GetNewsBean> data) {
        super(R.layout.item_new, data);
        openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetNewsBean item) {
        bindNews(helper, item);
    }

    protected void bindNews(BaseViewHolder helper, GetNewsBean item) {
        // The time and editor fields get fixed text rather than values from the item.
        helper.setText(R.id.tv_title, CommonUtils.emptyIfNull(item.getNewsTitle()))
                .setText(R.id.tv_content, CommonUtils.emptyIfNull(item.getNewsDetail()))
                .setText(R.id.tv_time, "05:10")
                .setText(R.id.tv_editName, "editor");
        // The mark background is applied only when the label view is already visible, so the
        // visibility it has in the layout decides whether a mark appears.
        if (helper.getView(R.id.iv_label).getVisibility() == View.VISIBLE) {
            helper.getView(R.id.iv_label).setBackground(new MarkBG());
        }
        // Loads through the application context. A null picture path becomes empty text, and a
        // failed load shows the default picture.
        Glide.with(mContext.getApplicationContext()).load(CommonUtils.emptyIfNull(item.getNewsPic()))
                .error(R.mipmap.ic_def_stu_pic).into((ImageView) helper.getView(R.id.iv_pic));
    }
}
