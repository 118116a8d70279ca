/*
 * Settings screen with four entries: account security, version update, about and logout. Version
 * update shows a loading dialog and asks the Baidu auto-update SDK to check. Its callback either
 * shows a snackbar or offers an update; the update installs a saved package whose version matches,
 * or else starts a download and stores the download id in preferences. Logout asks for
 * confirmation and then has LogoutPresenter request it. onLogout then calls
 * AccountManager.finishAll, blanks the stored access code and opens LoginActivity.
 */
package com.zalrino.edu.teacher.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.RefreshView;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.dialog.AlertDialogHelper;
import com.zalrino.edu.teacher.presenter.LogoutPresenter;
import com.zalrino.edu.teacher.utils.AccountManager;
import com.zalrino.edu.teacher.utils.AppUtils;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.DownloadUtils;
import com.zalrino.edu.teacher.utils.PreferenceHelper;
import com.zalrino.edu.teacher.widgets.TitleBar;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements CPCheckUpdateCallback, RefreshView {

    /**
     * Title bar clicks, including title_left, are delivered to onClick through
     * setLeftClickListener.
     */
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Both init and the logout dialog cast mPresenter to LogoutPresenter, so an override must keep
     * that type.
     */
    protected LogoutPresenter createPresenter() {
        return new LogoutPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTitleBar.setTitleRes(R.string.setting).setLeftIcon(R.mipmap.ic_back).setLeftClickListener(this);
        ((LogoutPresenter) mPresenter).onResume();
    }

    @Override
    @OnClick({R.id.tv_accountSecurity, R.id.tv_versionUpdate, R.id.tv_about, R.id.btn_outLogin})
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_left://返回
                finish();
                break;
            case R.id.tv_accountSecurity://账号安全
                startActivity(SafetyActivity.class);
                break;
            case R.id.tv_versionUpdate://版本更新
                // The loading dialog stays up until onCheckUpdateCallback(...) below calls onHideLoadDig.
                onShowLoadDig(R.string.loading);//加载框
                // This activity serves as both the context and the CPCheckUpdateCallback, so the
                // result comes back in onCheckUpdateCallback.
                BDAutoUpdateSDK.cpUpdateCheck(this, this);
                break;
            case R.id.tv_about://关于
                startActivity(AboutActivity.class);
                break;
            case R.id.btn_outLogin://退出登录
                // The presenter is asked to log out only after the user confirms; the result comes
                // back through onLogout.
                AlertDialogHelper.showMessageDialogRes(this, R.string.info_is_exit_login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((LogoutPresenter) mPresenter).requestLogout();
                    }
                });

                break;
        }
    }

    @Override
    public void onLogout() {
        // Order: finishAll runs first, then access_code is set to an empty string, then
        // LoginActivity starts.
        AccountManager.getInstance().finishAll();
        PreferenceHelper.getInstance().put("access_code", "");
        startActivity(LoginActivity.class);
    }

    @Override
    public void onCheckUpdateCallback(final AppUpdateInfo info, final com.baidu.autoupdatesdk.AppUpdateInfoForInstall simpleInfo) {
        // The dialog is hidden first, so every path below, including the early return, clears the
        // dialog that onClick opened.
        onHideLoadDig();
        // When both are null, a snackbar is shown and no dialog appears.
        if (info == null && simpleInfo == null) {
            onShowSnackbar(R.string.info_curr_net_version);
            return;
        }
        // The full info wins when present; otherwise simpleInfo supplies the name, and it cannot
        // be null here because the both-null case returned above.
        final String newVersion = null != info ? info.getAppVersionName() :
                simpleInfo.getAppVersionName();
        String message = String.format(CommonUtils.getStringById(R.string.info_check_new_app_version_is_update),
                newVersion);
        AlertDialogHelper.showMessageDialog(this, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Example: if the saved package at apk_path reports version 2.1 and newVersion is
                // 2.1, it is installed at once with no download. An empty or different version
                // falls through to the download below.
                String apkPath = (String) PreferenceHelper.getInstance().get("apk_path", "");
                String apkVersion = AppUtils.getApkVersionName(SettingActivity.this, apkPath);
                // 已下载的安装包即为新版本时直接安装
                if (!CommonUtils.isEmpty(apkVersion) && apkVersion.equals(newVersion)) {
                    AppUtils.installApk(SettingActivity.this, apkPath);
                    return;
                }
                String url;
                // Only the full info supplies a URL; with simpleInfo alone, url stays an empty
                // string.
                if (info != null) {
                    url = info.getAppUrl();
                } else {
                    url = "";
                }
                // The package is saved to CommonUtils.getApkPath, and the returned id is kept in
                // preferences so it outlives this activity.
                long downloadId = DownloadUtils.downloadFile(SettingActivity.this, url, CommonUtils.getApkPath(SettingActivity.this));
                PreferenceHelper.getInstance().put("apk_download_id", downloadId);
                onShowSnackbar(R.string.info_start_download);
            }
        });
    }
}
