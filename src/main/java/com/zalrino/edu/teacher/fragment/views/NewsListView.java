/*
 * News list screen; it adds nothing to the paged data contract.
 */
package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.base.PagedDataView;

public interface NewsListView extends PagedDataView {
}
