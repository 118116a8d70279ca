/*
 * Posts the order id string to ls/CompleteOrder, wrapped together with the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class CompleteOrderApi extends BaseRequest {

    public void completeOrder(String orderId, JsonResponseCallback callback) {
        super.sendPostJson("ls/CompleteOrder", orderId, callback);
    }
}
