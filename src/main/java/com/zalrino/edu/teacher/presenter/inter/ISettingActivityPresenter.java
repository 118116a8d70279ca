/*
 * Presenter contract for settings: check for an app update, read version information, and log the
 * user out.
 */
package com.zalrino.edu.teacher.presenter.inter;

public interface ISettingActivityPresenter {
    /**
     * 检查APP版本更新
     */
    void onCheckVersionUpdate();

    /**
     * 获取版本信息
     */
    void onGetVersionInfo();

    /**
     * 退出账号
     */
    void onOutLogin();
}
