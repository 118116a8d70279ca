// Stand-in for EZVIZ EZOpenSDK's EZCameraInfo: one camera of a device, with the video qualities it offers.
package com.videogo.openapi.bean;

import java.util.List;

public class EZCameraInfo {

    private final List<EZVideoQualityInfo> videoQualityInfos;

    public EZCameraInfo(List<EZVideoQualityInfo> videoQualityInfos) {
        this.videoQualityInfos = videoQualityInfos;
    }

    public List<EZVideoQualityInfo> getVideoQualityInfos() {
        return videoQualityInfos;
    }
}
