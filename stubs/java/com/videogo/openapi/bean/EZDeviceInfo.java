// Stand-in for EZVIZ EZOpenSDK's EZDeviceInfo: a device as the cloud describes it (its cameras, optical zoom or not).
package com.videogo.openapi.bean;

import java.util.List;

public class EZDeviceInfo {

    private final List<EZCameraInfo> cameraInfoList;
    private final boolean supportZoom;

    public EZDeviceInfo(List<EZCameraInfo> cameraInfoList, boolean supportZoom) {
        this.cameraInfoList = cameraInfoList;
        this.supportZoom = supportZoom;
    }

    public List<EZCameraInfo> getCameraInfoList() {
        return cameraInfoList;
    }

    /** True when the device zooms optically; false means the player crops (EZPlayer.setDisplayRegion). */
    public boolean isSupportZoom() {
        return supportZoom;
    }
}
