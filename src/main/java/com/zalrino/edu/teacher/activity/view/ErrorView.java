package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.PagedDataView;

/**
 * Paged view that can also show a titled video error.
 */
public interface ErrorView extends PagedDataView {
    void showVideoError(String title);
}
