/*
 * Posts the order id to ls/DealOrder as data, with the stored access code added.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class DealOrderApi extends BaseRequest {

    public void dealOrder(String orderID, JsonResponseCallback callback) {
        sendPostJson("ls/DealOrder", orderID, callback);
    }
}
