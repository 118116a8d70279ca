/*
 * Adapts OkHttp's Callback into typed results. A body is parsed as a BaseResultBean whose data
 * type is the subclass's generic argument and checked with HttpUtils.authCheck; its data then goes
 * to onComplete. Network, HTTP, parse, auth and server-reported errors go to onErr. Both outcomes
 * are posted to the main thread and followed by onLast, except the logout code, which opens the
 * login screen instead.
 */
package com.zalrino.edu.teacher.http;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zalrino.edu.teacher.MyApplication;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.LoginActivity;
import com.zalrino.edu.teacher.beans.BaseResultBean;
import com.zalrino.edu.teacher.utils.ActivityManager;
import com.zalrino.edu.teacher.utils.GsonUtil;
import com.zalrino.edu.teacher.utils.LogManager;
import com.zalrino.edu.teacher.utils.MyUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class HttpCallback<T> implements Callback {

    private final static String TAG = HttpCallback.class.getSimpleName();
    /**
     * One main-looper Handler shared by all instances, so the callbacks run on the UI thread
     * although OkHttp calls back on its own threads.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    private Object mTag;
    private Type mType;

    public HttpCallback(Object tag) {
        mTag = tag;
        // getClass() is the concrete subclass, so the data type is found only when written in the
        // subclass declaration, e.g. new HttpCallback<UserBean>(tag) {...} yields UserBean.
        mType = getSuperclass(getClass());
    }

    public Object getTag() {
        return mTag;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        LogManager.e(TAG, e.getMessage());
        error(ErrorCode.ERR_HTTP_RESULT_FAIL, MyUtils.getStr(R.string.err_http_result_fail));
        HttpUtils.removeCall(mTag, call);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {

        if (response.isSuccessful()) {
            String result = response.body().string();
            LogManager.i(TAG, result);
            // A substring test picks the branch before parsing: a body such as
            // {"ReturnCode":0,"Data":...} takes the success parse, anything else is parsed as an
            // error result.
            if (result.contains("\"ReturnCode\":0,")) {
                try {
                    BaseResultBean returnResult = (BaseResultBean) GsonUtil.GsonToBean(result, GsonUtil.type(BaseResultBean.class, mType));
                    // A body whose auth field fails HttpUtils.authCheck is rejected as
                    // ERR_DATA_ILLEGAL, and onComplete never runs.
                    if(HttpUtils.authCheck(returnResult.getAuth())){
                        complete((T) returnResult.getData());
                    }else {
                        error(ErrorCode.ERR_DATA_ILLEGAL, MyUtils.getStr(R.string.err_data_illegal));
                        HttpUtils.removeCall(mTag, call);
                        return;
                    }
                } catch (Exception e) {
                    // Catches parse or cast failures; onComplete runs later on the main thread, so
                    // exceptions thrown there are not caught here.
                    error(ErrorCode.ERR_JSON_FORMAT_FAIL, MyUtils.getStr(R.string.err_json_format));
                }
            } else {
                BaseResultBean baseResult = null;
                try {
                    baseResult = (BaseResultBean) GsonUtil.GsonToBean(result, GsonUtil.type(BaseResultBean.class, String.class));
                } catch (Exception e) {
                    error(ErrorCode.ERR_JSON_FORMAT_FAIL, MyUtils.getStr(R.string.err_json_format));
                }
                if (baseResult != null) {
                    error(baseResult.getReturnCode(), baseResult.getReturnMessage());
                    LogManager.d(TAG, baseResult.getData() != null ? ((String) baseResult.getData()) : "");
                } else {
                    LogManager.e(TAG, "baseResultBean == null");
                    // The parse failure was already reported above; the call is removed and the
                    // method returns.
                    HttpUtils.removeCall(mTag, call);
                    return;
                }
            }
        } else {
            // Non-2xx status: the HTTP code itself becomes errCode, e.g. 500 with its reason
            // phrase.
            error(response.code(), response.message());
        }
        HttpUtils.removeCall(mTag, call);
    }

    private void error(final int errCode, final String msg) {
        switch (errCode){
            // No onErr or onLast is posted here; all activities close and login starts from the
            // application context, which needs FLAG_ACTIVITY_NEW_TASK.
            case ErrorCode.ERR_LOGIN_OUT:
                ActivityManager.getInstance().killAllActivity();
                Intent intent = new Intent(MyApplication.instance, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.instance.startActivity(intent);
                break;
            default:
                LogManager.e(TAG, errCode + msg);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onErr(errCode, msg);
                        onLast();
                    }
                });
        }
    }

    private void complete(final T t) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onComplete(t);
                onLast();
            }
        });
    }

    /**
     * 失败返回的数据
     *
     * @param errCode 错误码
     * @param msg     错误信息
     */
    public void onErr(int errCode, String msg) {
    }

    /**
     * 正常返回的数据
     *
     * @param t t
     */
    public abstract void onComplete(T t);

    /**
     * 最后执行
     */
    public void onLast() {
    }

    private Type getSuperclass(Class<?> clazz) {
        Type genType = clazz.getGenericSuperclass();
        // Uses the first type argument of the direct generic superclass; without one it falls back
        // to String's superclass, Object.
        return genType instanceof ParameterizedType ? ((ParameterizedType) genType).getActualTypeArguments()[0] : String.class.getGenericSuperclass();
    }
}
