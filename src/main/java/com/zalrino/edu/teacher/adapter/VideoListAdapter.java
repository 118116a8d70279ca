/*
 * Shows local videos, each with a duration label and a checkbox that appears only in edit mode.
 * Each LocalVideoBean is handled as a PictureBean for its check state, which lives in the bean so
 * it survives row recycling. setEditMode switches the mode, clears every check when leaving it and
 * redraws all rows. Item ids equal positions, and stable ids are always on.
 */
package com.zalrino.edu.teacher.adapter;

import android.support.annotation.Nullable;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.LocalVideoBean;
import com.zalrino.edu.teacher.beans.PictureBean;
import com.zalrino.edu.teacher.utils.CommonUtils;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<LocalVideoBean, BaseViewHolder> {
    /**
     * Read during binding to show or hide each checkbox. Change it through setEditMode so that
     * rows are redrawn.
     */
    private boolean editMode;

    public VideoListAdapter(@Nullable List<LocalVideoBean> data) {
        super(R.layout.item_video, data);
        openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalVideoBean item) {
        bindVideo(helper, item);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!this.editMode) {
            // Iterating as PictureBean works because each LocalVideoBean is used as a PictureBean.
            // Leaving edit mode unchecks every video.
            for (PictureBean pictureBean : getData()) {
                pictureBean.setCheck(this.editMode);
            }
        }
        notifyDataSetChanged();
        notifyItemRangeChanged(0,getItemCount());
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows a position, not a video.
        return position;
    }

    // Stable ids are always enabled, whatever the caller asks for
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }

    protected void bindVideo(BaseViewHolder helper, LocalVideoBean item) {
        // The checkbox shows only in edit mode. Its state comes from the bean, and its listener
        // writes back to that bean, set first so a rebound row never reports to the old bean. A
        // null duration shows as empty text.
        helper.setVisible(R.id.checkBox, editMode)
                .setOnCheckedChangeListener(R.id.checkBox, new VideoCheckListener(item))
                .setChecked(R.id.checkBox, item.isCheck())
                .setText(R.id.tv_duration,CommonUtils.emptyIfNull(item.getDuration()));
        // Loads an image for the video URI with the memory cache kept on and a half-size thumbnail
        // shown first, with the default picture on failure.
        Glide.with(mContext.getApplicationContext()).load(item.getVideoUri()).skipMemoryCache(false)
                .error(R.mipmap.ic_def_stu_pic).thumbnail(0.5f).into((ImageView) helper.getView(R.id.iv_pic));
    }

    /**
     * Takes any PictureBean, which lets it write the check state straight into the LocalVideoBean
     * it was bound with.
     */
    class VideoCheckListener implements CompoundButton.OnCheckedChangeListener {
        private PictureBean bean;

        public VideoCheckListener(PictureBean bean) {
            this.bean = bean;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            bean.setCheck(isChecked);
        }
    }
}
