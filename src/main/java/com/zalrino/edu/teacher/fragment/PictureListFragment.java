/*
 * Shows pictures in a two-column grid and lets the user either open one in a full picture screen
 * or, in delete mode, tick pictures and delete the ticked ones after confirming. A
 * PictureListPresenter loads the pictures and hands them back through showItems. The adapter's
 * edit flag is the state that decides what a tap does. The host switches modes through
 * showDeleteMode and hideDeleteMode, and hideDeleteMode also resets the title when the host is an
 * AlbumActivity.
 */
package com.zalrino.edu.teacher.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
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
import com.zalrino.edu.teacher.dialog.AlertDialogHelper;
import com.zalrino.edu.teacher.activity.AlbumActivity;
import com.zalrino.edu.teacher.activity.PictureActivity;
import com.zalrino.edu.teacher.adapter.PictureListAdapter;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.PictureBean;
import com.zalrino.edu.teacher.fragment.views.EditableFragment;
import com.zalrino.edu.teacher.presenter.PictureListPresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.LogUtils;
import com.zalrino.edu.teacher.widgets.GridSpacingItemDecoration;

import java.util.List;

/**
 * 图片列表
 */
public class PictureListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, EditableFragment {

	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.btn_delete)
	Button       mBtnDelete;

	/**
	 * Created in initView, so isDeleteMode and showItems throw on null before then, while
	 * hideDeleteMode checks for it.
	 */
	private PictureListAdapter adapter;

	@Override
	protected BasePresenter createPresenter() {
		return newPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_picture_list;
	}

	/**
	 * Presenter factory used by createPresenter; the casts to PictureListPresenter elsewhere in
	 * this class rely on it returning that type.
	 */
	protected PictureListPresenter newPresenter() {
		return new PictureListPresenter(this);
	}

	@Override
	protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {
		try {
			// Starts with no data; the grid is filled later through showItems once the presenter
			// has loaded the pictures.
			adapter = new PictureListAdapter(null);
			adapter.setOnItemClickListener(this);
			mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
			mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
			// A zero change duration makes item updates, such as a checkbox flipping in delete
			// mode, redraw at once instead of cross-fading.
			mRecyclerView.getItemAnimator().setChangeDuration(0L);
			// The adapter is attached before loading starts, because the presenter's result comes
			// back through showItems, which writes into this adapter.
			mRecyclerView.setAdapter(adapter);

			((PictureListPresenter) presenter).loadPictures();
		} catch (Exception e) {
			LogUtils.logException(e);
		}
	}

	@OnClick
	@Override
	public void onClick(View view) {
		// Taps inside the throttle window are dropped silently; the binding routes only the delete
		// button here.
		if (ClickThrottle.isClickAllowed()) {
			try {
				switch (view.getId()) {
					case R.id.btn_delete:
						// Deletion runs only from the dialog's confirm callback, and the presenter
						// decides which pictures count as selected.
						AlertDialogHelper.showMessageDialogRes(context, R.string.info_is_delete, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								((PictureListPresenter) presenter).deleteSelectedPictures();
							}
						});
						break;
				}
			} catch (Exception e) {
				LogUtils.logException(e);
			}
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// In delete mode a tap only flips that cell's checkbox and nothing is opened.
		if (isDeleteMode()) {
			CheckBox checkBox = view.findViewById(R.id.checkBox);
			checkBox.setChecked(!checkBox.isChecked());
		} else {
			PictureBean bean = (PictureBean) adapter.getData().get(position);
			Intent intent = new Intent(context, PictureActivity.class);
			intent.putExtra("uri", bean.getPicUri());
			// The cast requires an Activity as host; the tapped cell is the shared element, paired
			// with the name in R.string.picture so the picture screen can animate from it.
			ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, new Pair<View, String>(view, CommonUtils.getStringById(R.string.picture)));
			ActivityCompat.startActivity(context, intent, options.toBundle());
		}
	}

	@Override
	public void showItems(List pictures) {
		adapter.setNewData(pictures);
	}

	@Override
	public void showDeleteMode() {
		adapter.setEditMode(true);
		mBtnDelete.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean isDeleteMode() {
		return adapter.isEditMode();
	}

	@Override
	public void hideDeleteMode() {
		// Each step is null-checked, so the call does nothing for a missing adapter or button, as
		// before initView or after unbind has cleared mBtnDelete.
		if (adapter != null) {
			adapter.setEditMode(false);
		}
		if (mBtnDelete != null) {
			mBtnDelete.setVisibility(View.GONE);
		}
		if (context instanceof AlbumActivity) {
			((AlbumActivity) context).resetEditTitle();
		}
	}
}
