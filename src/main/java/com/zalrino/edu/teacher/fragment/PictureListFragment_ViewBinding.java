/*
 * Connects PictureListFragment to its inflated layout by filling the recycler and delete-button
 * fields and routing delete-button clicks to the fragment's onClick. unbind reverses this once,
 * clearing both fields and the listener.
 */
package com.zalrino.edu.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;

public class PictureListFragment_ViewBinding implements Unbinder {
	private PictureListFragment target;

	/**
	 * Kept so unbind can still detach the click listener after the fragment's own field is
	 * cleared.
	 */
	private View       deleteView;

	@UiThread
	public PictureListFragment_ViewBinding(final PictureListFragment target, View source) {
		this.target = target;

		View view;
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
		target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
		deleteView = view;
		// Debounced listener that forwards the tap to the fragment, which applies its own throttle
		// as well.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickView) {
				target.onClick(clickView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PictureListFragment target = this.target;
		// A second unbind fails at once, because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mBtnDelete = null;

		deleteView.setOnClickListener(null);
		deleteView = null;
	}
}
