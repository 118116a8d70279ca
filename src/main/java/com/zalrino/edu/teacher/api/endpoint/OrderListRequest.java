/*
 * Puts paging values, an order-state filter and a start time into a GetOrderListReqBean, then
 * posts it as JSON to ls/GetOrderList, and the response goes to the callback.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.GetOrderListReqBean;

/**
 * 订单列表
 */
public class OrderListRequest extends BaseRequest {

    /**
     * 获取订单列表
     *
     * @param startIndex 开始位置索引
     * @param count      查询的个数
     * @param orderState 指定过滤订单状态
     * @param startTime  开始时间
     */
    public void getOrderList(int startIndex, int count, int[] orderState, String startTime, JsonResponseCallback callback) {
        GetOrderListReqBean reqInfo = new GetOrderListReqBean();
        reqInfo.setCount(count);
        reqInfo.setStartIndex(startIndex);
        // The whole int array goes to the bean as the state filter.
        reqInfo.setOrderStates(orderState);
        reqInfo.setStartTime(startTime);
        sendPostJson("ls/GetOrderList", reqInfo, callback);
    }
}
