/*
 * Fills a new AppriseOrderReqBean with the order id, star count, description and label list. It
 * posts the bean to ls/AppriseOrder, wrapped with the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.AppriseOrderReqBean;

import java.util.List;

public class AppriseOrderApi extends BaseRequest {

    public void appriseOrder(String orderId, String desc,  int assessStar, List<String> labels,  JsonResponseCallback callback) {
        // A new bean is built on each call, so nothing from an earlier rating carries over.
        AppriseOrderReqBean reqBean = new AppriseOrderReqBean();
        reqBean.setOrderId(orderId);
        // assessStar is stored as appriseStar. desc and labels pass through unchecked, including
        // null.
        reqBean.setAppriseStar(assessStar);
        reqBean.setAppriseDesc(desc);
        reqBean.setLabels(labels);
        super.sendPostJson("ls/AppriseOrder", reqBean, callback);
    }
}
