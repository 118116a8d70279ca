/*
 * Shows a list of pictures, each with a checkbox that appears only in edit mode. The check state
 * lives in each PictureBean, so it survives row recycling. setEditMode switches the mode, clears
 * every check when leaving it and redraws all rows. Item ids equal positions, and stable ids are
 * always on.
 */
package com.zalrino.edu.teacher.adapter;

import android.support.annotation.Nullable;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.PictureBean;

import java.util.List;

public class PictureListAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {
    /**
     * Read during binding to show or hide each checkbox. Change it only through setEditMode so
     * that rows are redrawn.
     */
    private boolean editMode;

    public PictureListAdapter(@Nullable List<PictureBean> data) {
        super(R.layout.item_picture, data);
        openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureBean item) {
        bindPicture(helper, item);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode unchecks every picture, so a later return to edit mode starts with
        // nothing selected.
        if (!this.editMode) {
            for (PictureBean picture : getData()) {
                picture.setCheck(this.editMode);
            }
        }
        notifyDataSetChanged();
        notifyItemRangeChanged(0,getItemCount());
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow positions, not pictures. After an insert or a
        // removal, the same picture gets a different id.
        return position;
    }

    // Stable ids are always enabled, whatever the caller asks for
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }

    public boolean isEditMode() {
        return editMode;
    }

    protected void bindPicture(BaseViewHolder helper, PictureBean item) {
        // The checkbox state comes from the bean, and its listener writes back to that same bean.
        // The listener is set first, so a row rebound to another picture never reports this
        // state to the old picture.
        helper.setVisible(R.id.checkBox, editMode)
                .setOnCheckedChangeListener(R.id.checkBox, new PictureCheckListener(item))
                .setChecked(R.id.checkBox, item.isCheck());
        // Loads the picture with the memory cache kept on and a half-size thumbnail shown first,
        // with the default picture on failure.
        Glide.with(mContext.getApplicationContext()).load(item.getPicUri()).skipMemoryCache(false)
                .error(R.mipmap.ic_def_stu_pic).thumbnail(0.5f).into((ImageView) helper.getView(R.id.iv_pic));
    }

    class PictureCheckListener implements CompoundButton.OnCheckedChangeListener {
        private PictureBean bean;

        public PictureCheckListener(PictureBean bean) {
            this.bean = bean;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            bean.setCheck(isChecked);
        }
    }
}
