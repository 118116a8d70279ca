package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * Its only call comes when the logout request has finished, so the screen signs out.
 */
public interface RefreshView extends BaseView {
    void onLogout();
}
