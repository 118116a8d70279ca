/*
 * Fetches the bound Alipay account and shows the result on a MessageView. loadAccount shows a
 * loading dialog and requests the binding. On success it stores the response in alipayBean and
 * sets the button label and the nickname, and the onFinish callback hides the dialog. isNotBound
 * reads only the stored response, so it reports true until a load has returned a non-null body.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.MessageView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetBindAlipayBean;
import com.zalrino.edu.teacher.utils.CommonUtils;

/**
 * Description 绑定支付宝账号界面的控制类
 */

public class BindAlipayPresenter extends BasePresenter<MessageView> {
    /**
     * Last response from loadAccount. It is null before any successful load and also when the
     * server returned no binding.
     */
    private GetBindAlipayBean alipayBean;

    public BindAlipayPresenter(MessageView view) {
        super(view);
    }

    public void loadAccount() {
        if (!isViewDetached()) {
            getView().onShowLoadDig(R.string.info_loading);

            RequestFactory.bindAlipayInfo().getBindAlipay(new JsonResponseCallback<GetBindAlipayBean>(this) {
                @Override
                public void onSuccess(GetBindAlipayBean response) {
                    if (!isViewDetached()) {
                        alipayBean = response;

                        // A non-null response means an account is bound, so the unbind label and
                        // nickname show; null shows the bind label and a blank nickname.
                        if (response != null) {
                            getView().setBindAlipayText(CommonUtils.getStringById(R.string.relieve_bind_alipay_account));
                            getView().setAlipayNickname(CommonUtils.emptyIfNull(response.getNickName()));
                        } else {
                            getView().setBindAlipayText(CommonUtils.getStringById(R.string.bind_alipay_account));
                            getView().setAlipayNickname("");
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (!isViewDetached()) {
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

    /**
     * True while no binding response is held, which includes the time before loadAccount has
     * completed.
     */
    public boolean isNotBound() {
        return alipayBean == null;
    }
}
