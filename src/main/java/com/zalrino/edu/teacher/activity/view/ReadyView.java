package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.BaseView;

/**
 * An empty extension of BaseView with no methods of its own.
 */
public interface ReadyView extends BaseView {
}
