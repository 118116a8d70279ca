/*
 * Gives fragments the same setup as BaseActivity: onAttach stores the context, and onCreateView
 * inflates the layout, creates the presenter, binds ButterKnife to the root view and calls
 * initView. onDestroy detaches the presenter and unbinds the views. The BaseView methods reuse one
 * loading dialog built from the stored context, show Snackbars on rootView and long Toasts, and
 * onFinishActivity finishes the hosting activity.
 */
package com.zalrino.edu.teacher.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrino.edu.teacher.dialog.LoadingDialog;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.LogUtils;

/**
 * 作为所有Fragment的基类，定义一些通用的方法
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements View.OnClickListener, BaseView {

    private long lastClickTime = 0;
    /**
     * Inflated with attachToRoot false, because the fragment manager adds it to the container
     * itself; Snackbars are anchored to it.
     */
    protected View rootView;
    private Dialog loadDialog;
    /**
     * Stored in onAttach; navigateTo, the loading dialog, Toasts and onFinishActivity all rely on
     * it.
     */
    protected Context context;
    protected T presenter;

    private Unbinder unbinder;

    /**
     * Called after inflation but before binding and initView, so initView can already use
     * presenter.
     */
    protected abstract T createPresenter();

    protected abstract void initView(LayoutInflater inflater, @Nullable Bundle savedInstanceState);

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any exception from inflating, creating the presenter, binding or initView is logged and
        // thrown on, so no half-built fragment is shown.
        try {
            rootView = inflater.inflate(getLayoutId(), container, false);
            presenter = createPresenter();
            unbinder = ButterKnife.bind(this, rootView);
            initView(inflater, savedInstanceState);
        }catch (Exception e){
            LogUtils.logException(e);
            throw e;
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Detaching here also calls HttpClient.removeTag with the presenter, as
        // BasePresenter.detachView shows.
        if(presenter != null){
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
        // Null when onCreateView failed before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Starts the activity from the stored context with a plain explicit Intent, carrying no extras
     * or flags.
     */
    public void navigateTo(Class<? extends Activity> targetActivityClass) {
        Intent intent = new Intent(context, targetActivityClass);
        super.startActivity(intent);
    }

    /**
     * 显示加载动画
     *
     * @param msg 提示的文字内容
     */
    public void showLoadDialog(String msg) {
        // Needs the attached context, so it only works between onAttach and detach. A dialog still
        // showing is dismissed first, as loadDialog is replaced.
        onHideLoadDig();
        loadDialog = LoadingDialog.createLoadingDialog(context, false, msg);
    }

    @Override
    public void onShowLoadDig(@StringRes int msgId) {
        showLoadDialog(CommonUtils.getStringById(msgId));
    }

    @Override
    public void onHideLoadDig() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onShowSnackbar(String msg) {
        // rootView is set only in onCreateView, so this works once the fragment's view exists.
        Snackbar.make(rootView, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onShowSnackbar(@StringRes int msgId) {
        onShowSnackbar(CommonUtils.getStringById(msgId));
    }

    @Override
    public void onToast(@StringRes int msgId) {
        Toast.makeText(context,msgId,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinishActivity() {
        ((Activity) context).finish();
    }
}
