/*
 * Turns OkHttp responses into typed results. The subclass's type argument decides what the Data
 * field is parsed into. Outcomes reach onSuccess or onError on the main thread, each followed by
 * onFinish. Local failures use negative codes: -1 for transport, -2 for JSON and -4 for a rejected
 * auth field. Server failures pass their own code and message, and 1013 triggers logout instead.
 * Every path removes the call from HttpClient under the constructor's tag.
 */
package com.zalrino.edu.teacher.api;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zalrino.edu.teacher.MyApplication;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.LoginActivity;
import com.zalrino.edu.teacher.beans.BaseResultBean;
import com.zalrino.edu.teacher.utils.AccountManager;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.JsonUtils;
import com.zalrino.edu.teacher.utils.LogUtils2;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonResponseCallback<T> implements Callback {
    private static final String TAG = JsonResponseCallback.class.getSimpleName();
    /**
     * Static and bound to the main looper, so every instance posts its callbacks onto the main
     * thread instead of the network thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private Object tag;
    /**
     * Resolved once in the constructor. For example, an anonymous subclass of
     * JsonResponseCallback<List<X>> yields List<X>.
     */
    private Type dataType;

    public JsonResponseCallback(Object tag) {
        this.tag = tag;
        dataType = resolveDataType(getClass());
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        LogUtils2.error(TAG, exception.getMessage());
        dispatchResult(-1, CommonUtils.getStringById(R.string.err_http_result_fail));
        HttpClient.removeCall(tag, call);
    }

    /**
     * Success is chosen by the raw text containing "ReturnCode":0 followed by a comma, before any
     * parsing. Only then is Data parsed as T, and the auth field must pass
     * HttpClient.isValidHeader or the result becomes -4. Any other body is parsed with Data as a
     * String, and its ReturnCode and ReturnMessage go to onError.
     */
    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // The body can be read only once, so this text is reused for logging and for both
            // parses.
            String result = response.body().string();
            LogUtils2.debug(TAG, result);
            if (result.contains("\"ReturnCode\":0,")) {
                BaseResultBean<T> baseResultBean;
                try {
                    baseResultBean = JsonUtils.fromJson(result, JsonUtils.getParameterizedType(BaseResultBean.class, dataType));
                    if (!HttpClient.isValidHeader(baseResultBean.getAuth())) {
                        dispatchResult(-4, CommonUtils.getStringById(R.string.err_data_illegal));
                        HttpClient.removeCall(tag, call);
                        return;
                    }
                    dispatchData(baseResultBean.getData());
                } catch (Exception e) {
                    dispatchResult(-2, CommonUtils.getStringById(R.string.err_json_format));
                }
            } else {
                BaseResultBean<String> stringBaseResultBean;
                try {
                    stringBaseResultBean = JsonUtils.fromJson(result, JsonUtils.getParameterizedType(BaseResultBean.class, String.class));
                } catch (Exception e) {
                    stringBaseResultBean = null;
                    dispatchResult(-2, CommonUtils.getStringById(R.string.err_json_format));
                }

                if (stringBaseResultBean == null) {
                    LogUtils2.error(TAG, "baseResultBean == null");
                    HttpClient.removeCall(tag, call);
                    return;
                }
                dispatchResult(stringBaseResultBean.getReturnCode(), stringBaseResultBean.getReturnMessage());
                LogUtils2.info(TAG, stringBaseResultBean.getData()!=null?stringBaseResultBean.getData():"");
            }

        } else {
            // For a non-2xx HTTP reply, the status code and reason phrase go to onError unchanged.
            dispatchResult(response.code(), response.message());
        }

        HttpClient.removeCall(tag, call);
    }

    /**
     * Code 1013 opens the login screen as a new task straight from the calling thread, and onError
     * and onFinish are not called for it. Every other code is logged and then posted to the main
     * thread.
     */
    private void dispatchResult(final int returnCode, final String message) {
        switch (returnCode) {
            case 1013:
                // session no longer valid: clear the account and go back to login
                AccountManager.getInstance().logout();
                Intent intent = new Intent(MyApplication.instance, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.instance.startActivity(intent);
                break;
            default:
                LogUtils2.error(TAG, returnCode + message);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onError(returnCode, message);
                        onFinish();
                    }
                });
        }
    }

    private void dispatchData(final T data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onSuccess(data);
                onFinish();
            }
        });
    }

    /**
     * Empty defaults, so subclasses override only the hooks they need.
     */
    public void onError(int returnCode, String message) {

    }

    public void onFinish() {

    }

    public abstract void onSuccess(T data);

    /**
     * If the direct superclass has no type argument, this falls back to String's generic
     * superclass, which is Object.
     */
    private Type resolveDataType(Class<?> clazz) {
        Type superType = clazz.getGenericSuperclass();
        return superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0]
                : String.class.getGenericSuperclass();
    }
}
