/*
 * Shows local videos from a LocalVideoPresenter in a grid and lets the user either play one or
 * mark several for deletion. initView builds the adapter and grid, then asks the presenter to load
 * videos, which come back through showItems. showDeleteMode turns on the adapter's edit mode and
 * reveals the delete button, and a confirmed tap on that button asks the presenter to delete the
 * checked videos. Outside edit mode, tapping an item hands its URI to IntentUtil.playVideo, and a
 * failure there shows a toast instead.
 */
package com.zalrino.edu.teacher.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.AlbumActivity;
import com.zalrino.edu.teacher.adapter.VideoListAdapter;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.LocalVideoBean;
import com.zalrino.edu.teacher.dialog.AlertDialogHelper;
import com.zalrino.edu.teacher.fragment.views.EditableFragment;
import com.zalrino.edu.teacher.presenter.LocalVideoPresenter;
import com.zalrino.edu.teacher.utils.LogUtils;
import com.zalrino.edu.teacher.utils.IntentUtil;
import com.zalrino.edu.teacher.widgets.GridSpacingItemDecoration;
import com.videogo.util.Utils;

import java.util.List;

/**
 * This is a two-column grid of local videos with an edit mode. Through EditableFragment, isDeleteMode
 * reports edit mode and hideDeleteMode leaves it.
 */
public class VideoListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, EditableFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;

    /**
     * Created in initView and null before then; showItems, showDeleteMode and isDeleteMode use it
     * without a null check.
     */
    private VideoListAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return createLocalVideoPresenter();
    }

    /**
     * Separate factory so a subclass can supply another LocalVideoPresenter; initView and the
     * delete dialog cast presenter to this type, so the result must be one.
     */
    protected LocalVideoPresenter createLocalVideoPresenter() {
        return new LocalVideoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold the recyclerView and btn_delete views, because the binding
        // requires both.
        return R.layout.fragment_picture_list;
    }

    @Override
    protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {
        try {
            // Starts with no data; items arrive later through showItems after the load below.
            adapter = new VideoListAdapter(null);
            adapter.setOnItemClickListener(this);
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // The first argument matches the two-column span of the GridLayoutManager above, so
            // the spacing lines up with the columns.
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
            // A zero change duration removes the change animation, so toggling edit mode or a
            // check box redraws items without a fade.
            mRecyclerView.getItemAnimator().setChangeDuration(0);
            // The adapter is attached before the presenter is asked to load, so showItems finds it
            // when the load reports back.
            mRecyclerView.setAdapter(adapter);
            ((LocalVideoPresenter) presenter).loadLocalVideos();
        } catch (Exception e) {
            // Any failure during setup is logged and not rethrown, so the fragment stays up even
            // if the grid is only partly built.
            LogUtils.logException(e);
        }
    }

    @Override
    public void showItems(List items) {
        // Replaces the adapter's data rather than appending to it.
        adapter.setNewData(items);
    }

    @Override
    public void showDeleteMode() {
        // Edit mode and the delete button's visibility change together here and in hideDeleteMode.
        adapter.setEditMode(true);
        mBtnDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isDeleteMode() {
        // This assumes initView has created the adapter, because unlike hideDeleteMode it has no null
        // check.
        return adapter.isEditMode();
    }

    @Override
    public void hideDeleteMode() {
        // The null checks let hideDeleteMode run before views are bound or after unbind has cleared
        // mBtnDelete.
        if (adapter != null) {
            adapter.setEditMode(false);
        }
        if (mBtnDelete != null) {
            mBtnDelete.setVisibility(View.GONE);
        }
        // Only an AlbumActivity host gets its title reset; under any other host, leaving edit mode
        // changes only the grid and the button.
        if (context instanceof AlbumActivity) {
            ((AlbumActivity) context).resetEditTitle();
        }
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // A tap that ClickThrottle rejects is dropped before any dialog is shown.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        try {
            switch (v.getId()) {
                case R.id.btn_delete:
                    // Nothing is deleted on the tap itself; the presenter deletes the checked
                    // videos only when the user confirms the dialog.
                    AlertDialogHelper.showMessageDialogRes(context, R.string.info_is_delete,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((LocalVideoPresenter) presenter).deleteCheckedVideos();
                                }
                            });
                    break;
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // In edit mode a tap toggles the item's check box; otherwise the video is played.
            if (isDeleteMode()) {
                // The toggle goes through the tapped row's own CheckBox, so any listener on that
                // box sees the change.
                CheckBox checkBox = view.findViewById(R.id.checkBox);
                checkBox.setChecked(!checkBox.isChecked());
            } else {
                // position indexes the adapter's current data, so it must match the list on
                // screen.
                LocalVideoBean bean = (LocalVideoBean) adapter.getData().get(position);
                // Any failure to start playback becomes the err_not_find_player toast instead of
                // reaching the outer handler.
                try {
                    IntentUtil.playVideo(context, bean.getVideoUri());
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToast(context, R.string.err_not_find_player);
                }
            }
        } catch (Exception e) {
            // Other failures, such as a row without a checkBox view, are logged and the tap is
            // ignored.
            LogUtils.logException(e);
        }
    }
}
