/*
 * Posts the order number itself as the JSON body to ls/GetOrderDetail, with no request bean, and
 * passes the response to the callback.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

/**
 * 订单详情
 */
public class OrderDetailRequest extends BaseRequest {

    /**
     * 获取订单详情
     *
     * @param orderNo  订单号
     * @param callback 回调接口
     */
    public void getOrderDetail(final String orderNo, JsonResponseCallback callback) {
        sendPostJson("ls/GetOrderDetail", orderNo, callback);
    }
}
