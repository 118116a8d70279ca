/*
 * Shows labels as checkable tags and tracks the sids of the checked ones in a list held by the
 * adapter, so the selection survives row recycling. Replacing the data clears that list, and
 * getSelectedSids exposes it.
 */
package com.zalrino.edu.teacher.adapter;

import android.support.annotation.Nullable;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.result.GetAppriseLabelBean;
import com.zalrino.edu.teacher.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseQuickAdapter<GetAppriseLabelBean, BaseViewHolder> {
    /**
     * Holds each checked sid at most once. The check listeners add and remove entries, and binding
     * reads them.
     */
    private List<String> selectedSids;

    public TagAdapter(@Nullable List<GetAppriseLabelBean> data) {
        super(R.layout.item_tag, data);
        selectedSids = new ArrayList<>();
        openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        isFirstOnly(false);
    }

    @Override
    public void setNewData(@Nullable List<GetAppriseLabelBean> data) {
        // Clearing first means sids from the old data never stay selected after new data arrives.
        selectedSids.clear();
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAppriseLabelBean item) {
        bindTag(helper, item);
    }

    protected void bindTag(BaseViewHolder helper, GetAppriseLabelBean item) {
        // This row's listener is attached first, then the tag shows whether its sid is selected,
        // so a rebound row keeps the selection and never reports to another tag.
        helper.setOnCheckedChangeListener(R.id.tv_title, new TagCheckListener(item.getSid()));
        helper.setText(R.id.tv_title, CommonUtils.emptyIfNull(item.getContent()))
                .setChecked(R.id.tv_title, selectedSids.contains(item.getSid()));
    }

    /**
     * Returns the live list, not a copy. Later checks show up in it, and changes the caller makes
     * affect how rows bind.
     */
    public List<String> getSelectedSids() {
        return selectedSids;
    }

    class TagCheckListener implements CompoundButton.OnCheckedChangeListener {
        private String sid;

        public TagCheckListener(String sid) {
            this.sid = sid;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The contains checks keep the list free of duplicates and make a repeated check or
            // uncheck do nothing.
            if (isChecked) {
                if (!selectedSids.contains(sid)) {
                    selectedSids.add(sid);
                }
            } else {
                if (selectedSids.contains(sid)) {
                    selectedSids.remove(sid);
                }
            }
        }
    }
}
