/*
 * Posts the order id string to ls/AcceptOrder, wrapped together with the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class AcceptOrderApi extends BaseRequest {

    public void acceptOrder(String orderId, JsonResponseCallback callback) {
        super.sendPostJson("ls/AcceptOrder", orderId,callback);
    }
}
