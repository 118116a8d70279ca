/*
 * Adds a fixed gap above every list item, the first included, and sets no other side.
 */
package com.zalrino.edu.teacher.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项顶部间距（像素）
 */
public class TopSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public TopSpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space;
    }
}
