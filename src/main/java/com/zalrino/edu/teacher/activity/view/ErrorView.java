package com.zalrino.edu.teacher.activity.view;

import com.zalrino.edu.teacher.base.PagedDataView;

/**
 * Paged view that also shows the balance.
 */
public interface ErrorView extends PagedDataView {
    void setUserAmount(String amount);
}
