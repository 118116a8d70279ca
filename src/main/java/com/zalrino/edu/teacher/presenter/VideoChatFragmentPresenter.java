/*
 * Binds an IVideoChatFragment view to BasePresenter and adds no behaviour of its own.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.fragment.inter.IVideoChatFragment;
import com.zalrino.edu.teacher.presenter.inter.IVideoChatFragmentPresenter;

public class VideoChatFragmentPresenter extends BasePresenter<IVideoChatFragment> implements IVideoChatFragmentPresenter {
    public VideoChatFragmentPresenter(IVideoChatFragment view) {
        super(view);
    }
}
