package com.zalrino.edu.teacher.api;

import android.util.Log;

import com.zalrino.edu.teacher.MyApplication;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.BaseReqBean;
import com.zalrino.edu.teacher.utils.JsonUtils;
import com.zalrino.edu.teacher.utils.LogUtils2;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.NetworkUtils;
import com.zalrino.edu.teacher.utils.PreferenceHelper;

import java.util.Map;

/**
 * Base for the endpoint classes. It builds the URL from the server address, stops early when offline,
 * and wraps the payload with the stored access code unless that is turned off.
 */
public class BaseRequest {
    private static final String TAG = BaseRequest.class.getSimpleName();
    /**
     * Once set to false, it stays false for this instance. Any later call on the same object also
     * goes unwrapped.
     */
    private boolean mIsHeader=true;
    /**
     * 设置是否需要head参数
     */
    public void isHeader(boolean isHeader){
        mIsHeader=isHeader;
    }

    public void sendPostJson(String api, Object reqData, JsonResponseCallback callback) {
        String url = getServerUrl() + api;
        if (!NetworkUtils.isNetworkAvailable(MyApplication.instance)) {
            // Offline: reports code -3 as a network failure, then onFinish, and sends nothing.
            callback.onError(-3, CommonUtils.getStringById(R.string.err_http_result_fail));
            callback.onFinish();
            return;
        }
        String jsonResult;
        if (mIsHeader){
            BaseReqBean baseReqBean = new BaseReqBean();
            baseReqBean.setData(reqData);
            // A missing access code is sent as an empty string.
            baseReqBean.setAccessCode((String) PreferenceHelper.getInstance().get("access_code", ""));
            jsonResult = JsonUtils.toJson(baseReqBean);
        }else{
            jsonResult = JsonUtils.toJson(reqData);
        }
        LogUtils2.debug(TAG, "URL = " + url);
        HttpClient.getInstance().postJson(url, jsonResult, callback);
    }

    public void sendPostFromData(String api, Map<String, String> params, JsonResponseCallback callback, BitmapPayload... bitmapPayloads) {
        String url = getServerUrl() + api;
        if (!NetworkUtils.isNetworkAvailable(MyApplication.instance)) {
            callback.onError(-3, CommonUtils.getStringById(R.string.err_http_result_fail));
            callback.onFinish();
            return;
        }
        // params must be mutable because AccessCode is inserted. With null params no access code
        // is sent.
        if(params!=null){
            params.put("AccessCode",  (String) PreferenceHelper.getInstance().get("access_code", ""));
        }
        LogUtils2.debug(TAG, "URL = " + url);
        if(params!=null){
            for (String key : params.keySet()) {
                // The access code is masked in the log and every other field is printed.
                Log.w(TAG, key + " = " + ("AccessCode".equals(key) ? "***" : params.get(key)));
            }
        }
        HttpClient.getInstance().postForm(url, params, callback, bitmapPayloads);
    }

    /**
     * Server address from R.string.server_url; the system property "server.url", when set, takes
     * its place.
     */
    private String getServerUrl() {
        return System.getProperty("server.url", CommonUtils.getStringById(R.string.server_url));
    }
}
