package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Its only call lets the presenter hide the refresh indicator.
 */
public interface RefreshView extends BaseView {
    void hideRefresh();
}
