/*
 * Pages through earnings records by posting start index and count to ls/GetUserAmtDetail, with the
 * access code added.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.GetUserAmtDetailReqBean;

/**
 * 获取用户每笔收益
 * ls/GetUserAmtDetail
 */
public class UserAmountDetailApi extends BaseRequest {

    public void getUserAmountDetail(int startIndex, int count, JsonResponseCallback callback) {
        // Neither number is checked, so zero or negative values reach the server as given.
        GetUserAmtDetailReqBean bean = new GetUserAmtDetailReqBean();
        bean.setStartIndex(startIndex);
        bean.setCount(count);
        super.sendPostJson("ls/GetUserAmtDetail", bean, callback);
    }
}
