/*
 * Fetches news: despite its name, page is copied unchanged into StartIndex, with count going into
 * Count and type into Type, then posted to zx/GetNews.
 */
package com.zalrino.edu.teacher.http.impl;

import com.zalrino.edu.teacher.beans.request.GetNewsReqBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.SuperHttp;

/**
 * 获取资讯。
 */
public class GetNewsHttp extends SuperHttp {

    public void GetNews(int page, int count, int type, HttpCallback httpCallback) {
        GetNewsReqBean req = new GetNewsReqBean();
        req.setStartIndex(page);
        req.setCount(count);
        req.setType(type);

        sendPostJson("zx/GetNews", req, httpCallback);
    }
}
