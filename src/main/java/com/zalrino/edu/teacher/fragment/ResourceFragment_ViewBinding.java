/*
 * Fills ResourceFragment's title bar, refresh layout and list fields from its inflated layout and
 * clears them again on unbind. It attaches no click listeners, so the fragment's onClick is not
 * wired to any view by this class.
 */
package com.zalrino.edu.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.widgets.RefreshLayout;
import com.zalrino.edu.teacher.widgets.TitleBar;

public class ResourceFragment_ViewBinding implements Unbinder {
	private ResourceFragment target;

	@UiThread
	public ResourceFragment_ViewBinding(ResourceFragment target, View source) {
		this.target = target;

		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", RefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ResourceFragment target = this.target;
		// Rejects a second unbind, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, any fragment callback that touches these views before a new bind hits null.
		target.mTitleBar = null;
		target.mRecyclerView = null;
		target.mSwipeRefreshLayout = null;
	}
}
