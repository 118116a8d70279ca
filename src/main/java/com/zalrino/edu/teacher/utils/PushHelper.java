/*
 * Obtains a single location fix through the AMap location client and passes a successful result to
 * a listener as an UpdateUserPosReqBean. start releases any earlier client, builds a new one with
 * createOptions and begins locating. onLocationChanged logs the result and fills the request; stop
 * shuts the client down. The listener from setLocationCallback must be set before the fix arrives,
 * or the result is dropped.
 */
package com.zalrino.edu.teacher.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalrino.edu.teacher.beans.request.UpdateUserPosReqBean;

/**
 * 个人定位助手。
 */
public class PushHelper implements AMapLocationListener {

    private static final String TAG = PushHelper.class.getSimpleName();

    private AMapLocationClient client;

    private PushListener callback;

    public PushHelper() {
    }

    public void start(Context context) {
        // A client from an earlier start is released first.
        stop();
        // The application context is passed so the client does not hold on to an Activity or
        // another short-lived context.
        client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(createOptions());
        client.setLocationListener(this);
        client.startLocation();
    }

    /**
     * Uses high-accuracy mode with network before GPS, a 30 s HTTP timeout and address lookup;
     * once-location mode asks for a single fix rather than continuous updates.
     */
    private static AMapLocationClientOption createOptions() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000L);
        option.setInterval(2000L);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setOnceLocationLatest(false);
        // setLocationProtocol is static, so it sets the protocol on the class rather than on this
        // option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        return option;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location is only logged; the listener is not called.
        if (amapLocation == null) {
            LogUtils2.debug(TAG, "定位失败 AMapLocation = null");
        } else {
            StringBuffer sBuff = new StringBuffer();
            // Error code 0 means success; the text built in either branch is only written to the
            // debug log.
            if (amapLocation.getErrorCode() == 0) {
                sBuff.append("定位成功" + "\n");
                sBuff.append("定位类型: " + amapLocation.getLocationType() + "\n");
                sBuff.append("经    度    : " + amapLocation.getLongitude() + "\n");
                sBuff.append("纬    度    : " + amapLocation.getLatitude() + "\n");
                sBuff.append("精    度    : " + amapLocation.getAccuracy() + "米" + "\n");
                sBuff.append("提供者    : " + amapLocation.getProvider() + "\n");

                sBuff.append("速    度    : " + amapLocation.getSpeed() + "米/秒" + "\n");
                sBuff.append("角    度    : " + amapLocation.getBearing() + "\n");
                // 获取当前提供定位服务的卫星个数
                sBuff.append("星    数    : " + amapLocation.getSatellites() + "\n");
                sBuff.append("国    家    : " + amapLocation.getCountry() + "\n");
                sBuff.append("省            : " + amapLocation.getProvince() + "\n");
                sBuff.append("市            : " + amapLocation.getCity() + "\n");
                sBuff.append("城市编码 : " + amapLocation.getCityCode() + "\n");
                sBuff.append("区            : " + amapLocation.getDistrict() + "\n");
                sBuff.append("区域 码   : " + amapLocation.getAdCode() + "\n");
                sBuff.append("地    址    : " + amapLocation.getAddress() + "\n");
                sBuff.append("兴趣点    : " + amapLocation.getPoiName() + "\n");
            } else {
                LogUtils2.debug(TAG, "定位失败\n 错误码 = " + amapLocation.getErrorCode());
                // 定位失败
                sBuff.append("定位失败" + "\n");
                sBuff.append("错误码:" + amapLocation.getErrorCode() + "\n");
                sBuff.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                sBuff.append("错误描述:" + amapLocation.getLocationDetail() + "\n");
            }
            LogUtils2.debug(TAG, sBuff.toString());
            // Only a successful fix (error code 0) is delivered.
            UpdateUserPosReqBean request = new UpdateUserPosReqBean();
            // The request is filled even on failure: the city goes to posTown, the province to
            // posState and the location type to posType.
            request.setAddress(amapLocation.getAddress());
            request.setLat(amapLocation.getLatitude());
            request.setLon(amapLocation.getLongitude());
            request.setPosType(amapLocation.getLocationType());
            request.setPosTown(amapLocation.getCity());
            request.setPosState(amapLocation.getProvince());

            if (callback != null && amapLocation.getErrorCode() == 0) {
                callback.onLocationResult(request);
            }

        }
    }

    /**
     * Stops locating, detaches this listener, destroys the client and clears the field, so a
     * repeated stop does nothing and start always builds a new client.
     */
    public void stop() {
        if (client != null) {
            client.stopLocation();
            client.unRegisterLocationListener(this);
            client.onDestroy();
            client = null;
        }
    }

    public void setLocationCallback(PushListener callback) {
        this.callback = callback;
    }

    /**
     * Receives the filled position request after a successful fix.
     */
    public interface PushListener {
        void onLocationResult(UpdateUserPosReqBean request);
    }
}
