// Stand-in for Baidu autoupdate SDK's AppUpdateInfoForInstall: an update already downloaded and ready to install (its version name).
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {

    private final String appVersionName;

    public AppUpdateInfoForInstall(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getAppVersionName() {
        return appVersionName;
    }
}
