/*
 * Turns a relative endpoint path into a full URL on a fixed base, checks connectivity, attaches
 * the stored access code and hands the request to the HttpUtils singleton. When there is no
 * network the callback gets onErr and then onLast, and nothing is sent. mIsHeader, true by
 * default, decides whether sendPostJson wraps the parameter in a BaseReqBean or sends it
 * unchanged.
 */
package com.zalrino.edu.teacher.http;

import android.util.Log;

import com.zalrino.edu.teacher.MyApplication;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.BaseReqBean;
import com.zalrino.edu.teacher.utils.GsonUtil;
import com.zalrino.edu.teacher.utils.LogManager;
import com.zalrino.edu.teacher.utils.MyUtils;
import com.zalrino.edu.teacher.utils.NetUtils;
import com.zalrino.edu.teacher.utils.SPUtils;

import java.util.Map;
import java.util.Set;

/**
 *
 * 类描述：Http请求高层封装类
 *
 */

public class SuperHttp {

    private static final String TAG = SuperHttp.class.getSimpleName();

    //是否要封装params和code
    private boolean mIsHeader;

    public SuperHttp() {
        mIsHeader = true;
    }

    /**
     * Has effect only if called before sendPostJson; sendPostFromData ignores the flag.
     */
    public void isHeader(boolean isHeader) {
        mIsHeader = isHeader;
    }

    /**
     * 根据请求参数 发送JSON请求Post请求
     *
     * @param url      请求路径
     * @param param    请求参数
     * @param callback 回调
     */
    public void sendPostJson(String url, Object param, HttpCallback callback) {
        String baseUrl = "https://edu-service.example/api/";
        // The url argument is a relative path such as HttpUrl.HTTP_USER_LOGIN, so the request goes
        // to the base followed by "ls/UserLogin".
        String fullUrl = baseUrl+url;
        if (!NetUtils.isConnected(MyApplication.instance)) {//检查网络
            // With no connection the callback gets code -3 as a network failure, then onLast, and
            // no request is sent.
            callback.onErr(ErrorCode.ERR_NOT_NETWORK, MyUtils.getStr(R.string.err_http_result_fail));
            callback.onLast();
        } else {
            //封装params和code
            String json = "";
            if(mIsHeader){
                BaseReqBean baseBean = new BaseReqBean();
                baseBean.setData(param);
                // The access code comes from stored preferences and is "" if none has been saved,
                // so the wrapped body always carries the field.
                baseBean.setAccessCode((String) SPUtils.getInstance().get("access_code", ""));
                json = GsonUtil.GsonString(baseBean);
            } else {
                // With the flag off the parameter is serialized unchanged, with no access code
                // attached.
                json = GsonUtil.GsonString(param);
            }
            LogManager.w(TAG, "URL = " + fullUrl);
            // 只记录业务参数，不记录访问码
            LogManager.d(TAG, "jsonData = " + GsonUtil.GsonString(param));
            //发送请求
            HttpUtils.getInstance().postJson(fullUrl, json, callback);
        }
    }

    /**
     * fromData
     *
     * @param url
     * @param maps
     * @param callBack
     * @param files
     */
    public void sendPostFromData(String url, Map<String, String> maps, HttpCallback callBack, HttpFromFile... files) {
        String baseUrl = "https://edu-service.example/api/";
        String fullUrl = baseUrl + url;
        if (!NetUtils.isConnected(MyApplication.instance)) {
            callBack.onErr(ErrorCode.ERR_NOT_NETWORK, MyUtils.getStr(R.string.err_http_result_fail));
            callBack.onLast();
        } else {
            if (maps != null) {
                // The caller's map is changed in place, so it must be mutable; an unmodifiable map
                // throws UnsupportedOperationException here. A null map gets no access code.
                maps.put("AccessCode", (String) SPUtils.getInstance().get("access_code", ""));
            }
            LogManager.w(TAG, "URL = " + fullUrl);
            if (maps != null) {
                Set<String> keySet = maps.keySet();
                for (String item : keySet) {
                    // 访问码不写入日志
                    Log.w(TAG, item + " = " + ("AccessCode".equals(item) ? "***" : maps.get(item)));
                }
            }
            // The same map, now holding AccessCode, becomes plain form fields after the file
            // parts.
            HttpUtils.getInstance().postFromData(fullUrl, maps,
                    callBack, files);
        }
    }
}
