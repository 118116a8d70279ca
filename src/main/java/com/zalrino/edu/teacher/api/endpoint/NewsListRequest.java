/*
 * Builds a GetNewsReqBean from the start index, count and type, then posts it as JSON to
 * zx/GetNews, and the response goes to the supplied callback.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.GetNewsReqBean;

/**
 * 消息列表
 */
public class NewsListRequest extends BaseRequest {

    public void getNews(int startIndex, int count, int type, JsonResponseCallback callback) {
        GetNewsReqBean reqInfo = new GetNewsReqBean();
        reqInfo.setStartIndex(startIndex);
        reqInfo.setCount(count);
        reqInfo.setType(type);
        sendPostJson("zx/GetNews", reqInfo, callback);
    }
}
