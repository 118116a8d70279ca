/*
 * Reads and sets the user's work state and runs several background updates. The state field
 * mirrors the last value from loadWorkState or from a confirmed updateWorkState, and the
 * SwitchView shows as selected when that value is 1. loadAccessCode stores a fetched code under
 * "ysy_access_code" and then hands the stored value to EZOpenSDK. updateUserPos and loadAppConfig
 * send or save data without touching the view.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.SwitchView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.request.UpdateUserPosReqBean;
import com.zalrino.edu.teacher.beans.result.GetAppConfigBean;
import com.zalrino.edu.teacher.beans.result.GetWorkStateBean;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.LogUtils2;
import com.zalrino.edu.teacher.utils.PreferenceHelper;
import com.videogo.openapi.EZOpenSDK;

/**
 * 工作状态
 */
public class WorkStatePresenter extends BasePresenter<SwitchView> {
    /**
     * Last work state reported by the server or set through this presenter. The switch shows it as
     * selected when it equals 1.
     */
    private int state;

    public WorkStatePresenter(SwitchView view) {
        super(view);
    }

    /**
     * Returns 0 until a state reply or a confirmed update has arrived.
     */
    public int getState() {
        return state;
    }

    /**
     * 获取工作状态
     */
    public void loadWorkState() {
        if (isViewDetached()) return;
        RequestFactory.workState().getWorkState(new JsonResponseCallback<GetWorkStateBean>(this) {
            @Override
            public void onSuccess(GetWorkStateBean data) {
                if (isViewDetached() || data == null) return;
                state = data.getState();
                getView().setWorkSelected(data.getState() == 1);
            }
        });
    }

    /**
     * 设置工作状态
     *
     * @param target 目标状态
     */
    public void updateWorkState(final int target) {
        if (isViewDetached()) return;
        getView().onShowLoadDig(R.string.info_loading);
        RequestFactory.setWorkState().setWorkState(target, new JsonResponseCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                // state and the switch change only when the server returns true while the view is
                // attached; otherwise the old state stays and only the dialog is closed.
                if (!isViewDetached() && data) {
                    state = target;
                    getView().setWorkSelected(target == 1);
                }
            }

            @Override
            public void onFinish() {
                if (isViewDetached()) return;
                getView().onHideLoadDig();
            }
        });
    }

    /**
     * 获取萤石云accessCode的更新
     */
    public void loadAccessCode() {
        RequestFactory.ysyCode().getYsyCode(new JsonResponseCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // An empty code is not stored, so the previously stored value stays in
                // preferences.
                if (!CommonUtils.isEmpty(data)) {
                    LogUtils2.debug(tag, "萤石accessCode已更新");
                    PreferenceHelper.getInstance().put("ysy_access_code", data);
                }
            }

            @Override
            public void onFinish() {
                // Runs after the request ends, so the SDK gets the newly stored code on success,
                // and otherwise the previously stored one, or an empty string if none was stored.
                EZOpenSDK.getInstance().setAccessToken((String) PreferenceHelper.getInstance().get("ysy_access_code", ""));
            }
        });
    }

    public void updateUserPos(UpdateUserPosReqBean reqBean) {
        RequestFactory.updateUserPos().updateUserPos(reqBean, new JsonResponseCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                LogUtils2.debug(tag, "位置已更新");
            }
        });
    }

    public void loadAppConfig() {
        RequestFactory.appConfig().getAppConfig(new JsonResponseCallback<GetAppConfigBean>(this) {
            @Override
            public void onSuccess(GetAppConfigBean data) {
                if (data == null) return;
                // Only getConfig1 is saved, under "sp_app_config_1"; a null reply leaves the
                // stored value unchanged.
                PreferenceHelper.getInstance().put("sp_app_config_1", data.getConfig1());
            }
        });
    }
}
