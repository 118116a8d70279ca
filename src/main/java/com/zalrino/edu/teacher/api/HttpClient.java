/*
 * Sends the app's POST requests through one shared OkHttp client. postJson and postForm each add a
 * freshly signed KS_AUTH header and hand the request to enqueue. enqueue records the Call under
 * the callback's tag and then runs it asynchronously with that callback. Recorded calls can be
 * cancelled one at a time with removeCall or all together with removeTag. isValidHeader decodes a
 * header and checks its sign with the same computeSign used to build it.
 */
package com.zalrino.edu.teacher.api;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import android.util.Base64;

import com.zalrino.edu.teacher.beans.AuthBean;
import com.zalrino.edu.teacher.utils.JsonUtils;
import com.zalrino.edu.teacher.utils.LogUtils2;
import com.zalrino.edu.teacher.utils.HashUtils;
import com.zalrino.edu.teacher.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class HttpClient {
    private static final String TAG = HttpClient.class.getSimpleName();
    /**
     * Volatile, so the double-checked lock in getInstance gives other threads a fully built
     * instance.
     */
    private static volatile HttpClient instance;
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private OkHttpClient client;

    /**
     * Holds the calls in flight for each tag. Keys are weak, so an entry can vanish once its tag
     * is no longer referenced elsewhere. The methods here that touch the map all hold the class
     * lock.
     */
    public static WeakHashMap<Object, List<Call>> callsByTag = new WeakHashMap<>();

    private HttpClient() {
        client = new OkHttpClient();
        client.newBuilder().connectTimeout(40000, TimeUnit.SECONDS).writeTimeout(40000, TimeUnit.SECONDS).readTimeout(40000, TimeUnit.SECONDS).build();
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * The JSON text is sent as given, typed application/json in UTF-8. BaseRequest has already
     * wrapped it with the access code when asked to.
     */
    public void postJson(String url, String jsonData, JsonResponseCallback callback) {
        RequestBody body = RequestBody.create(JSON_TYPE, jsonData);
        Request request = new Request.Builder().url(url)
                .addHeader("KS_AUTH", createAuthHeader())
                .post(body)
                .build();
        enqueue(request, callback);
    }

    public void postForm(String url, Map<String, String> params, JsonResponseCallback callback, BitmapPayload... files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // An empty varargs array adds no file part. Each payload becomes a file part whose media
        // type comes from getFormat, for example image/png for an upload. Plain params follow, and
        // may be null.
        if (files != null) {
            for (BitmapPayload file : files) {
                RequestBody fileBody = RequestBody.create(MediaType.parse(file.getFormat()), file.getData());
                builder.addFormDataPart(file.getName(), file.getFileName(), fileBody);
            }
        }
        if (params != null) {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key));
            }
        }
        Request request = new Request.Builder().url(url)
                .addHeader("KS_AUTH", createAuthHeader())
                .post(builder.build())
                .build();
        enqueue(request, callback);
    }

    private void enqueue(Request request, JsonResponseCallback callback) {
        Call call = client.newCall(request);
        // The call is recorded before it is enqueued, so a removeTag that arrives while it runs
        // can still cancel it. The tag must be non-null, because saveCall logs its class.
        saveCall(callback.getTag(), call);
        call.enqueue(callback);
    }


    synchronized private static void saveCall(Object tag, Call call) {
        List<Call> callList = callsByTag.get(tag);
        if (callList == null) {
            callList = new ArrayList<>();
        }
        callList.add(call);
        callsByTag.put(tag, callList);
        LogUtils2.info(TAG, "saveCall - - - tag = " + tag.getClass().getSimpleName() + "  callSize=" + callList.size());
    }

    /**
     * Cancels the call first, so it stops even if it was never stored under this tag. Then it
     * drops the first stored reference that is the same object. An emptied list stays in the map
     * until removeTag.
     */
    synchronized public static void removeCall(Object tag, Call call) {
        if (!call.isCanceled()) {
            call.cancel();
        }
        List<Call> callList = callsByTag.get(tag);
        if (callList != null) {
            for (Call savedCall : callList) {
                if (call == savedCall) {
                    callList.remove(savedCall);
                    LogUtils2.info(TAG, "removeCall - - - tag = " + tag.getClass().getSimpleName() + " call = " + savedCall.getClass().getSimpleName());
                    break;
                }
            }
        }
    }

    /**
     * Cancels every stored call under the tag that is not yet cancelled, then removes the tag from
     * the map.
     */
    synchronized public static void removeTag(Object tag) {
        List<Call> callList = callsByTag.get(tag);
        if (callList != null) {
            for (Call call : callList) {
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
        }
        callsByTag.remove(tag);
        LogUtils2.info(TAG, "removeTag - - - tag = " + tag.getClass().getSimpleName());
    }

    /**
     * Builds a new header for every request. A six-character random id and the current local time,
     * to the second, feed the sign, so two headers made in the same second still differ by their
     * id.
     */
    private String createAuthHeader() {
        String customId = CommonUtils.randomString(6);
        String timeSpan = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        String sign = computeSign(timeSpan, customId);
        String appid = "YOUR_APP_ID";
        return encodeAuthHeader(appid, customId, timeSpan, sign);
    }

    /**
     * Puts the four values into an AuthBean and serializes it to JSON. The JSON is Base64-encoded
     * with NO_WRAP, so the result has no line breaks and fits in one header value.
     */
    private String encodeAuthHeader(String appid, String customId, String timeSpan, String sign) {
        AuthBean bean = new AuthBean();
        bean.setCustomId(customId);
        bean.setTimeSpan(timeSpan);
        bean.setSign(sign);
        bean.setAppid(appid);
        String jsonHeader = JsonUtils.toJson(bean);
        return Base64.encodeToString(jsonHeader.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Reverses encodeAuthHeader: it decodes the Base64, parses the AuthBean and recomputes the
     * sign from its timeSpan and customId. Only the sign is compared.
     */
    public static boolean isValidHeader(String headerValue) {
        String jsonHeader = new String(Base64.decode(headerValue.getBytes(), Base64.NO_WRAP));
        AuthBean bean = JsonUtils.fromJson(jsonHeader, AuthBean.class);
        return computeSign(bean.getTimeSpan(), bean.getCustomId()).equals(bean.getSign());
    }

    // Lowercase hash of the time span and custom id wrapped in the signing secret
    private static String computeSign(String timeSpan, String customId) {
        return HashUtils.hash("YOUR_SIGN_PREFIX_" + timeSpan + "@" + customId + "_YOUR_SIGN_SUFFIX").toLowerCase();
    }
}
