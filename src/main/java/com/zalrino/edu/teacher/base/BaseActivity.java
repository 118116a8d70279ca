/*
 * Gives each screen activity a common lifecycle: onCreate sets a translucent status bar, sets the
 * subclass layout, creates the presenter, binds views with ButterKnife and then calls init, in
 * that order. Each lifecycle step is logged under the subclass's simple name. Each resume
 * registers the activity with AccountManager and reports page statistics, and onDestroy detaches
 * the presenter, closes any loading dialog and unregisters the activity. The BaseView methods are
 * implemented here with one tracked loading dialog, Snackbars on the window's decor view and long
 * Toasts, so presenters can drive feedback without knowing the concrete activity.
 */
package com.zalrino.edu.teacher.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.analytics.agent.StatAgent;
import com.zalrino.edu.teacher.dialog.LoadingDialog;
import com.zalrino.edu.teacher.utils.AccountManager;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.LogUtils2;

/**
 * Activity基类
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements View.OnClickListener, BaseView {
    protected String TAG;
    /**
     * Set from getPresenter in onCreate and cleared in onDestroy after detachView, so it is null
     * before onCreate and after destruction.
     */
    protected T mPresenter;
    /**
     * The single loading dialog this activity tracks, replaced on each onShowLoadDig.
     */
    private Dialog mLoadDialog;

    protected abstract int getLayoutId();

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * Called once in onCreate after the layout is set and before init, so init may use mPresenter;
     * a null return is tolerated because onDestroy checks for it.
     */
    protected abstract T getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();
        LogUtils2.debug(TAG, "onCreate");
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The layout has to be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(getLayoutId());
        mPresenter = getPresenter();
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    @Override
    protected void onStart() {
        LogUtils2.debug(TAG, "onStart");
        super.onStart();
    }


    @Override
    protected void onResume() {
        LogUtils2.debug(TAG, "onResume");
        // Paired with removeActivity in onDestroy; it runs on every resume, not only the first.
        AccountManager.getInstance().addActivity(this);
        //页面统计
        StatAgent.onPageResume(this);
        super.onResume();
    }

    @Override
    protected void onRestart() {
        LogUtils2.debug(TAG, "onRestart");
        super.onRestart();
    }


    @Override
    protected void onPause() {
        LogUtils2.debug(TAG, "onPause");
        //页面统计
        StatAgent.onPagePause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        LogUtils2.debug(TAG, "onStop");
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtils2.debug(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        LogUtils2.debug(TAG, "onDestroy");
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        // Closes a loading dialog that is still showing before the activity goes away.
        onHideLoadDig();
        AccountManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        LogUtils2.debug(TAG, "finish");
        super.finish();
    }

    public void startActivity(Class<? extends Activity> targetActivityClass) {
        Intent intent = new Intent(this, targetActivityClass);
        super.startActivity(intent);
    }

    /**
     * Activity.onTouchEvent only receives touches that no view consumed, so a press on blank space
     * hides the soft keyboard of the focused view; the event still reaches the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击屏幕，输入法消失。
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                // 隐藏输入法
                InputMethodManager im = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 显示加载动画
     *
     * @param msg 提示的文字内容
     */
    public void onShowLoadDig(String msg) {
        // A dialog still showing is dismissed first, since each call replaces mLoadDialog and
        // onHideLoadDig only reaches the most recently created one.
        onHideLoadDig();
        mLoadDialog = LoadingDialog.createLoadingDialog(this, false, msg);
    }

    @Override
    public void onShowLoadDig(@StringRes int msgId) {
        onShowLoadDig(CommonUtils.getStringById(msgId));
    }

    @Override
    public void onHideLoadDig() {
        // Does nothing when no dialog was created or it is already hidden.
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }

    @Override
    public void onShowSnackbar(String msg) {
        // Anchored to the window's decor view, so it works for any layout without a dedicated
        // anchor view.
        Snackbar.make(getWindow().getDecorView(), msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onShowSnackbar(@StringRes int msgId) {
        onShowSnackbar(CommonUtils.getStringById(msgId));
    }

    public void onShowSnackbar(String msg, String actionMsg, View.OnClickListener listener) {
        Snackbar.make(getWindow().getDecorView(), msg, Snackbar.LENGTH_LONG).setAction(actionMsg, listener).show();
    }

    public void onShowSnackbar(@StringRes int msgId, @StringRes int actionMsgId, View.OnClickListener listener) {
        onShowSnackbar(CommonUtils.getStringById(msgId), CommonUtils.getStringById(actionMsgId), listener);
    }

    public void onToast(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onToast(int msgId) {
        Toast.makeText(this,msgId,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinishActivity() {
        finish();
    }
}
