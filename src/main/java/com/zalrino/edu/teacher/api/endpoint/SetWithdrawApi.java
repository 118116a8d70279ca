/*
 * Posts a withdrawal amount and password to ls/SetWithdraw in a SetWithdrawReqBean, wrapped with
 * the access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.beans.request.SetWithdrawReqBean;

public class SetWithdrawApi extends BaseRequest {

    public void setWithdraw(double amount, String password, JsonResponseCallback callback) {
        SetWithdrawReqBean reqBean = new SetWithdrawReqBean();
        // The amount is a double and is passed through unchecked.
        reqBean.setAmount(amount);
        reqBean.setPassword(password);
        super.sendPostJson("ls/SetWithdraw", reqBean, callback);
    }
}
