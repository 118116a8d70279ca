// Stand-in for EZVIZ EZOpenSDK's EZOpenSDK: the cloud side of a camera (device info, quality, flip, players), no EZVIZ cloud behind it.
package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance per process. Every device call needs the access token given to setAccessToken and
 * a known device: a non-empty serial with camera number 1 (each device has one camera, with video
 * levels 0 流畅, 1 均衡, 2 高清, and no optical zoom). A call that misses either fails with one of the codes below
 * (as a BaseException here, as an ErrorInfo in EZPlayer's failure messages).
 */
public class EZOpenSDK {

    /** No access token set (setAccessToken never called, or called with null or ""). */
    static final int ERROR_NO_ACCESS_TOKEN = 400034;
    /** Unknown device: empty serial, or a camera number other than 1. */
    static final int ERROR_UNKNOWN_DEVICE = 120002;
    /** A video level outside 0..2. */
    static final int ERROR_BAD_PARAMETER = 110001;

    private static final String[] QUALITY_NAMES = {"流畅", "均衡", "高清"};

    private static EZOpenSDK instance;

    private volatile String accessToken;

    public static synchronized EZOpenSDK getInstance() {
        if (instance == null) {
            instance = new EZOpenSDK();
        }
        return instance;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        check(deviceSerial, 1);
        List<EZVideoQualityInfo> qualities = new ArrayList<>();
        for (int level = 0; level < QUALITY_NAMES.length; level++) {
            qualities.add(new EZVideoQualityInfo(level, QUALITY_NAMES[level]));
        }
        return new EZDeviceInfo(Collections.singletonList(new EZCameraInfo(qualities)), false);
    }

    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        check(deviceSerial, cameraNo);
        if (videoLevel < 0 || videoLevel >= QUALITY_NAMES.length) {
            throw new BaseException("unknown video level " + videoLevel, ERROR_BAD_PARAMETER);
        }
        return true;
    }

    public boolean controlVideoFlip(String deviceSerial, int cameraNo, EZConstants.EZPTZDisplayCommand command)
            throws BaseException {
        check(deviceSerial, cameraNo);
        return true;
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(this, deviceSerial, cameraNo);
    }

    /** The error code a call on this device and camera gets now, or 0 when it may go ahead. */
    int errorCodeFor(String deviceSerial, int cameraNo) {
        if (accessToken == null || accessToken.isEmpty()) {
            return ERROR_NO_ACCESS_TOKEN;
        }
        if (deviceSerial == null || deviceSerial.isEmpty() || cameraNo != 1) {
            return ERROR_UNKNOWN_DEVICE;
        }
        return 0;
    }

    private void check(String deviceSerial, int cameraNo) throws BaseException {
        int errorCode = errorCodeFor(deviceSerial, cameraNo);
        if (errorCode != 0) {
            throw new BaseException("device " + deviceSerial + " camera " + cameraNo + " refused", errorCode);
        }
    }
}
