/*
 * Callback that receives the clicked view and its item position.
 */
package com.zalrino.edu.teacher.listener;

import android.view.View;

/**
 * Description 点击事件处理监听类
 */

public interface OnItemClickListener2 {
    void onItemClick(View view, int position);
}
