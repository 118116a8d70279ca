/*
 * Refresh/load-more presenter contract that adds no methods of its own.
 */
package com.zalrino.edu.teacher.fragment.inter;

import com.zalrino.edu.teacher.presenter.inter.IBasePresenterRefreshLoadMore;

public interface IResourceFragmentPresenter extends IBasePresenterRefreshLoadMore{

}
