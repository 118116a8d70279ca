/*
 * Sends the app's HTTP POST requests through one OkHttpClient held by a lazily created singleton.
 * postJson, postMap and postFromData build a JSON, URL-encoded form or multipart body, and
 * postJson and postFromData also attach a KS_AUTH header from buildSign; all three pass the
 * request to enqueue. enqueue stores each Call in callMap under the callback's tag before starting
 * it, so removeCall or removeTag can later cancel one call or all calls of a tag. authCheck
 * decodes such a header and recomputes its MD5 sign to compare.
 */
package com.zalrino.edu.teacher.http;

import android.util.Base64;

import com.zalrino.edu.teacher.beans.AuthBean;
import com.zalrino.edu.teacher.utils.GsonUtil;
import com.zalrino.edu.teacher.utils.LogManager;
import com.zalrino.edu.teacher.utils.MD5Utils;
import com.zalrino.edu.teacher.utils.MyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 *
 * 类描述：Http请求工具类
 *
 */
public class HttpUtils {

    private static final String TAG = HttpUtils.class.getSimpleName();
    /**
     * Holds 40 * 1000 = 40000, and only the constructor's builder reads it.
     */
    public static final int TIMEOUT = 40 * 1000;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile HttpUtils httpUtils;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The client that enqueue uses for every request.
     */
    private OkHttpClient client;

    /**
     * Keys are callback tags; WeakHashMap drops an entry once its tag is no longer strongly
     * referenced elsewhere, so the call lists do not keep finished screens or objects alive.
     */
    public static WeakHashMap<Object, List<Call>> callMap = new WeakHashMap<>();
    public static final String HTTP_HEADER_KEY = "KS_AUTH";

    private HttpUtils() {
        //OkHttp默认10s超时
        client = new OkHttpClient();

        // 构建出的客户端未被使用，请求仍使用上面的默认客户端
        OkHttpClient okHttpClient = client.newBuilder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)//设置写的超时时间
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)//设置读取超时时间
                .build();
    }

    public static HttpUtils getInstance() {
        // Fast path without locking; the second check inside the lock stops two threads that both
        // saw null from building two instances.
        if (httpUtils == null) {
            //同步方法
            synchronized (HttpUtils.class) {
                if (httpUtils == null) {
                    //防止多线程同时访问造成错误
                    httpUtils = new HttpUtils();
                }
            }
        }
        return httpUtils;
    }

    // 请求Url
    // 请求参数
    // 请求回调
    public void postJson(String url, String jsonData, HttpCallback callBack) {
        // 创建一个请RequestBody(参数1：数据类型 参数2传递的json串)
        RequestBody body = RequestBody.create(JSON, jsonData);
        // 创建一个请求对象(url)
        Request request = new Request.Builder()
                .url(url)
                .addHeader(HTTP_HEADER_KEY, buildSign())
                .post(body)
                .build();
        //加入请求队列
        enqueue(request,callBack);
    }

    // 请求URL
    // 请求参数
    // 请求回调
    public void postMap(String url, Map<String, String> map, HttpCallback callBack) {
        // With a null map the loop is skipped and an empty form is posted. Unlike the other two
        // post methods, no KS_AUTH header is added here.
        FormBody.Builder builder = new FormBody.Builder();
        if (map != null) {
            //构建表单
            Set<String> keySet = map.keySet();
            for (String item : keySet) {
                builder.add(item, map.get(item));
            }
        }
        //创建RequestBody
        RequestBody body = builder.build();
        //创建Request
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        //加入请求队列
        enqueue(request,callBack);
    }

    /**
     * post提交混合数据
     * @param url
     * @param maps
     * @param callBack
     * @param files
     */
    public void postFromData(String url, Map<String, String> maps, HttpCallback callBack,
                             HttpFromFile... files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // 文件上传
        if(files!=null) {
            MediaType fileType;
            RequestBody fileBody;
            for (HttpFromFile file : files) {
                // 上传文件媒体类型
                fileType = MediaType.parse(file.getContentType());
                fileBody = RequestBody.create(fileType, file.getData());
                // File parts are added before the plain fields, so they come first in the
                // multipart body.
                builder.addFormDataPart(file.getName(), file.getFilename(), fileBody);
            }
        }
        // 普通参数
        if(maps!=null) {
            Set<String> keySet = maps.keySet();
            for (String item : keySet) {
                builder.addFormDataPart(item, maps.get(item));
            }
        }
        //创建Request
        Request request = new Request.Builder()
                .url(url)
                .addHeader(HTTP_HEADER_KEY, buildSign())
                .post(builder.build())
                .build();
        //加入请求队列
        enqueue(request,callBack);
    }

    /**
     * 加入请求队列
     * @param request
     * @param callBack
     */
    private void enqueue(Request request, HttpCallback callBack) {
        // The call is saved before it is enqueued, so a removeTag that runs while the request is
        // in flight can still find and cancel it. callBack must be non-null because its getTag is
        // read here.
        Call call = client.newCall(request);
        // 保存到请求队列中
        saveCall(callBack.getTag(), call);
        //加入队列 异步操作
        call.enqueue(callBack);
    }

    /**
     * 保存更新请求队列
     * @param tag
     * @param call
     */
    private static synchronized void saveCall(Object tag, Call call) {
        // A missing list is created and put back; putting back an existing list is harmless. tag
        // must be non-null because the log line calls tag.getClass().
        List<Call> calls = callMap.get(tag);
        if (calls == null) {
            calls = new ArrayList<>();
        }
        calls.add(call);
        callMap.put(tag, calls);
        LogManager.d(TAG, "saveCall - - - tag = " + tag.getClass().getSimpleName() + "  callSize=" + calls.size());
    }

    /**
     * 移除请求队列
     * @param tag
     * @param call
     */
    public static synchronized void removeCall(Object tag, Call call) {
        // The call is cancelled even if it is not found in the map.
        if (!call.isCanceled()) {
            call.cancel();
        }
        List<Call> calls = callMap.get(tag);
        if(calls!=null) {
            for (Call c : calls) {
                if (call == c) {
                    // Returning right after the removal means the for-each loop never continues
                    // over the modified list, which would throw ConcurrentModificationException.
                    // The tag's entry stays even when its list becomes empty.
                    calls.remove(c);
                    LogManager.d(TAG, "removeCall - - - tag = " + tag.getClass().getSimpleName() + " call = " + call.getClass().getSimpleName());
                    return;
                }
            }
        }
    }

    /**
     * 移除请求队列
     * @param tag
     */
    public static synchronized void removeTag(Object tag) {
        List<Call> calls = callMap.get(tag);
        if(calls!=null) {
            for (Call call : calls) {
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
        }
        // The entry is removed even when no list existed, and every call listed under the tag is
        // cancelled first.
        callMap.remove(tag);
        LogManager.d(TAG, "removeTag - - - tag = " + tag.getClass().getSimpleName());
    }

    /******************根据随机ID和当前时间生成post请求需要的签名请求头*****************/
    private String buildSign() {
        // The 6-character random id and the time to the second both feed the sign and are sent in
        // the header, so the receiver can recompute it.
        String customId = MyUtils.getRandomString(6);
        // A new SimpleDateFormat is made on each call because the class is not thread-safe to
        // share.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date currentTime = new Date();
        String timeSpan = sdf.format(currentTime);
        //密钥和密文获取
        String sign = ToMD5(timeSpan, customId);
        // appid goes into the header but plays no part in the sign.
        String appid = "YOUR_APP_ID";
        return buildHeader(appid, customId, timeSpan, sign);
    }

    //请求头生成
    private String buildHeader(String appid, String customId, String timeSpan, String sign) {
        AuthBean bean = new AuthBean();
        bean.setCustomId(customId);
        bean.setTimeSpan(timeSpan);
        bean.setSign(sign);
        bean.setAppid(appid);
        String jsonHeader = GsonUtil.GsonString(bean);
        LogManager.d(TAG, "jsonHeader = " + jsonHeader);
        // NO_WRAP keeps the Base64 output on one line, as an HTTP header value needs.
        String encodeHeader = Base64.encodeToString(jsonHeader.getBytes(), Base64.NO_WRAP);
        LogManager.d(TAG, "base64Header = " + encodeHeader);
        return encodeHeader;
    }

    //authorization验证
    public static boolean authCheck(String header) {
        byte[] bytes = Base64.decode((header.getBytes()), Base64.NO_WRAP);
        String jsonHeader = new String(bytes);
        AuthBean bean = GsonUtil.GsonToBean(jsonHeader, AuthBean.class);
        // Only the sign field is compared; the decoded appid is not checked.
        String sign = ToMD5(bean.getTimeSpan(), bean.getCustomId());
        return sign.equals(bean.getSign());
    }

    private static String ToMD5(String timeSpan, String customId) {
        String secKey = "YOUR_SIGN_PREFIX_KEY";
        String endkey = "YOUR_SIGN_SUFFIX_KEY";
        // The hash input is prefix key, "_", timeSpan, "@", customId, "_", suffix key; lowercasing
        // the digest lets authCheck compare it with equals whatever case MD5Utils returns.
        return MD5Utils.ToMD5(secKey + "_" + timeSpan + "@" + customId + "_" + endkey).toLowerCase();
    }

}
