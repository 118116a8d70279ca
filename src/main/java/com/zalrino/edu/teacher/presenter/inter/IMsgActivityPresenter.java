/*
 * Message screen presenter contract; it adds nothing to the shared refresh and load-more paging
 * methods.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface IMsgActivityPresenter extends IBasePresenterRefreshLoadMore {
}
