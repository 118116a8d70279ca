/*
 * Refresh/load-more view contract that adds no methods of its own.
 */
package com.zalrino.edu.teacher.fragment.inter;

import com.zalrino.edu.teacher.base.IBaseRefreshLoadMore;

public interface IResourceFragment extends IBaseRefreshLoadMore {

}
