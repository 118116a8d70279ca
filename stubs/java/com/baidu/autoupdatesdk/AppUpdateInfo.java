// Stand-in for Baidu autoupdate SDK's AppUpdateInfo: an available update (its version name and download url).
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {

    private final String appVersionName;
    private final String appUrl;

    public AppUpdateInfo(String appVersionName, String appUrl) {
        this.appVersionName = appVersionName;
        this.appUrl = appUrl;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
