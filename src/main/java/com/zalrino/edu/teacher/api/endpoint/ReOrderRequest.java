package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.GetReOrderReqBean;

import java.util.List;

/**
 * 订单列表
 */
public class ReOrderRequest extends BaseRequest {

    /**
     * 获取订单列表
     *
     * @param index         开始位置索引
     * @param count         查询的个数
     * @param type          类型
     * @param gradCoures    年段
     * @param startTime  开始时间
     * @param endTime  结束时间
     */
    public void getReOrder(int index, int count, int type,List<String> gradCoures, String startTime, String endTime, JsonResponseCallback callback) {
        // All six values are copied into the bean unchanged. Nothing here checks gradCoures or the
        // time strings for null, and nothing checks the range or order of index, count, startTime
        // and endTime.
        GetReOrderReqBean reqInfo = new GetReOrderReqBean();
        reqInfo.setIndex(index);
        reqInfo.setCount(count);
        reqInfo.setType(type);
        reqInfo.setGradCoures(gradCoures);
        reqInfo.setStartTime(startTime);
        reqInfo.setEndTime(endTime);
        sendPostJson("ls/GetReOrder", reqInfo, callback);
    }
}
