/*
 * Holds the view a presenter reports to until detachView clears it and calls HttpClient.removeTag
 * with this presenter; after that getView throws IllegalStateException, so callers can check
 * isViewDetached first.
 */
package com.zalrino.edu.teacher.base;

import com.zalrino.edu.teacher.api.HttpClient;

/**
 * 作为所有Presenter的基类，定义一些通用的方法
 */
public class BasePresenter<T extends BaseView> {

    protected String tag = getClass().getSimpleName();
    private T view;

    public BasePresenter(T view) {
        this.view = view;
    }

    protected T getView() {
        if (view == null) {
            throw new IllegalStateException("view == null");
        }
        return view;
    }

    protected boolean isViewDetached() {
        return view == null;
    }

    protected void detachView() {
        view = null;
        HttpClient.removeTag(this);
    }
}
