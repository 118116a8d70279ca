// Stand-in for Baidu autoupdate SDK's CPCheckUpdateCallback: receives the answer of BDAutoUpdateSDK.cpUpdateCheck.
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {

    /** Both null: no update. */
    void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall);
}
