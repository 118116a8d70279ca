/*
 * Shows a list of plain strings as read-only tags in the item_tag layout.
 */
package com.zalrino.edu.teacher.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrino.edu.teacher.R;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LabelAdapter(@Nullable List<String> data) {
        super(R.layout.item_tag, data);
        openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindLabel(helper, item);
    }

    protected void bindLabel(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
        // Disabling the view stops it from responding to touches, so the tag layout acts as a
        // fixed label here.
        helper.getView(R.id.tv_title).setEnabled(false);
    }
}
