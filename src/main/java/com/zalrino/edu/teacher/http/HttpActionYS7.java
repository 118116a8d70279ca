/*
 * Runs blocking EZOpenSDK calls and picture capture off the calling thread and reports each
 * outcome through a caller-supplied Handler. Every method starts a new Thread, obtains a Message
 * from the handler, sets what to one of the constants below and obj to the result when there is
 * one, then sends it. The result is therefore delivered on whatever Looper the handler is bound
 * to. No state is shared between calls, concurrent requests may complete in any order, and the
 * receiver tells them apart only by what.
 */
package com.zalrino.edu.teacher.http;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.zalrino.edu.teacher.utils.FileUtil;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZDeviceUpgradeStatus;
import com.videogo.openapi.bean.EZDeviceVersion;
import com.videogo.openapi.bean.EZProbeDeviceInfo;

import java.util.Calendar;
import java.util.List;

public class HttpActionYS7 {

    /**
     * Codes come in success/fail pairs per operation; the receiving Handler switches on msg.what,
     * so each value must stay distinct within this class.
     */
    public static final int MSG_GET_EZ_DEVICE_INFO_SUCCESS = 1000;
    public static final int MSG_GET_EZ_DEVICE_INFO_FAIL = 1001;
    public static final int MSG_SET_VIDEO_LEVEL_SUCCESS = 1002;
    public static final int MSG_SET_VIDEO_LEVEL_FAIL = 1003;
    public static final int MSG_CAPTURE_FAIL = 1004;
    public static final int MSG_CAPTURE_SUCCESS = 1005;
    public static final int MSG_PROBE_DEVICE_INFO_SUCCESS = 1006;
    public static final int MSG_PROBE_DEVICE_INFO_FAIL = 1007;
    public static final int MSG_GET_SD_VIDEO_SUCCESS = 1008;
    public static final int MSG_GET_SD_VIDEO_FAIL = 1009;
    public static final int MSG_GET_DEVICE_VERSION_SUCCESS = 1010;
    public static final int MSG_GET_DEVICE_VERSION_FAIL = 1011;
    public static final int MSG_GET_DEVICE_UPGRADE_STATUS_SUCCESS = 1012;
    public static final int MSG_GET_DEVICE_UPGRADE_STATUS_FAIL = 1013;
    public static final int MSG_GET_DEVICE_START_UPGRADE = 1014;
    public static final int MSG_GET_DEVICE_START_UPGRADE_FAIL = 1015;
    public static final int MSG_CONTROL_VIDEO_FLIP_SUCCESS = 1016;
    public static final int MSG_CONTROL_VIDEO_FLIP_FAIL = 1017;

    /**
     * 主动获取设备信息，失败时 msg.obj 为 {@link ErrorInfo}
     * @param devId 设备 id
     */
    public static void probeDeviceInfo(final String devId, final Handler mHandler){
        // One new thread per call; nothing here pools or cancels them, so messages can still
        // arrive after the caller has stopped waiting.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The message is obtained before the try so the finally block has one to send
                // whether the SDK call returned or threw BaseException.
                Message msg = mHandler.obtainMessage();
                try {
                    EZProbeDeviceInfo probeDeviceInfo = EZOpenSDK.getInstance().probeDeviceInfo(devId);
                    msg.obj = probeDeviceInfo;
                    msg.what = MSG_PROBE_DEVICE_INFO_SUCCESS;
                } catch (final BaseException e) {
                    // The exception's payload is cast to ErrorInfo so the receiver can read the
                    // SDK error details.
                    ErrorInfo errorinfo = (ErrorInfo)e.getObject();
                    msg.what = MSG_PROBE_DEVICE_INFO_FAIL;
                    msg.obj = errorinfo;
                    e.printStackTrace();
                } finally {
                    // sendMessage queues the message on the handler's thread; the worker thread
                    // then ends.
                    mHandler.sendMessage(msg);
                }
            }
        });
        thread.start();
    }

    //获取萤石设备信息
    public static void getEZDeviceInfo(final String deviceId, final Handler mHandler){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // obtainMessage sets the message's target to mHandler, so sendMessage below routes
                // it there.
                Message msg = mHandler.obtainMessage();
                try{
                    final EZDeviceInfo mEZDeviceInfo =  EZOpenSDK.getInstance().getDeviceInfo(deviceId);
                    msg.obj = mEZDeviceInfo;
                    msg.what = MSG_GET_EZ_DEVICE_INFO_SUCCESS;
                }catch (final BaseException e){
                    // Unlike probeDeviceInfo, the failure message carries no obj, so the receiver
                    // gets no error detail.
                    msg.what = MSG_GET_EZ_DEVICE_INFO_FAIL;
                    e.printStackTrace();
                } finally {
                    mHandler.sendMessage(msg);
                }
            }
        });
        thread.start();
    }

    /**
     * 设置清晰度
     * @param deviceId
     * @param level
     * @param mHandler
     */
    public static void setVideoLevel(final String deviceId, final int cameraNo, final int level, final Handler mHandler){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                try {
                    // SDK errors arrive as BaseException; only that type is caught, and it sets
                    // the failure code.
                    EZOpenSDK.getInstance().setVideoLevel(deviceId, cameraNo ,level);
                    msg.what = MSG_SET_VIDEO_LEVEL_SUCCESS;
                    // The requested level is echoed back boxed as an Integer, e.g. level 2 arrives
                    // as msg.obj == 2, since the SDK call itself returns nothing.
                    msg.obj = level;
                }  catch (final BaseException e) {
                    msg.what = MSG_SET_VIDEO_LEVEL_FAIL;
                    e.printStackTrace();
                } finally {
                    mHandler.sendMessage(msg);
                }
            }
        });
        thread.start();
    }

    /**
     * 抓拍
     * @param path
     * @param mEZPlayer
     */
    public static void capture(final String path, final EZPlayer mEZPlayer, final Handler mHandler){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Captures from the player on this worker thread; a null result is handled below.
                final Bitmap bitmap = mEZPlayer.capturePicture();
                Message msg = mHandler.obtainMessage();
                // No frame (null) counts as a failed capture.
                boolean saveBitmap = bitmap != null && FileUtil.getInstance().saveBitmap(path, bitmap);
                if(saveBitmap){
                    msg.what = MSG_CAPTURE_SUCCESS;
                    // Success carries the file path rather than the bitmap, because the bitmap is
                    // recycled right after sending.
                    msg.obj = path;
                }else {
                    msg.what = MSG_CAPTURE_FAIL;
                }
                mHandler.sendMessage(msg);
                // recycle frees the bitmap's pixel memory now rather than at garbage collection;
                // the null check skips it when capture returned nothing.
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        });
        thread.start();
    }

    /**
     *获取设备录像Sd卡视频
     */
    public static void getSDVideo(final String deviceId, final int cameraNo, final Calendar startTime, final Calendar endTime, final Handler mHandler){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                try {
                    // Searches the device's storage for recordings of the given camera between the
                    // two Calendar times.
                    final List<EZDeviceRecordFile> mEZDeviceRecordFiles = EZOpenSDK.getInstance()
                            .searchRecordFileFromDevice(deviceId, cameraNo, startTime, endTime);
                    // A null list counts as failure, while an empty list is reported as success
                    // with an empty obj list.
                    if(mEZDeviceRecordFiles != null){
                        msg.what = MSG_GET_SD_VIDEO_SUCCESS;
                        msg.obj = mEZDeviceRecordFiles;
                    } else {
                        msg.what = MSG_GET_SD_VIDEO_FAIL;
                    }
                } catch (final BaseException e) {
                    e.printStackTrace();
                    msg.what = MSG_GET_SD_VIDEO_FAIL;
                } finally {
                    mHandler.sendMessage(msg);
                }
            }
        });
        thread.start();
    }


    public static void getDeviceVersionInfo(final String deviceId, final Handler mHandler){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                try {
                    final EZDeviceVersion mEZDeviceVersion = EZOpenSDK.getInstance().getDeviceVersion(deviceId);
                    // obj is the EZDeviceVersion on success; failure carries no obj.
                    msg.obj = mEZDeviceVersion;
                    msg.what = MSG_GET_DEVICE_VERSION_SUCCESS;
                } catch (final BaseException e) {
                    msg.what = MSG_GET_DEVICE_VERSION_FAIL;
                    e.printStackTrace();
                } finally {
                    mHandler.sendMessage(msg);
                }
            }
        });
        thread.start();
    }

    public static void upgradeDevice(final String deviceId, final Handler mHandler){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                try {
                    EZOpenSDK.getInstance().upgradeDevice(deviceId);
                    // The success code only records that upgradeDevice returned without throwing;
                    // getDeviceUpgradeStatus reads the device's status separately.
                    msg.what = MSG_GET_DEVICE_START_UPGRADE;
                } catch (final BaseException e) {
                    e.printStackTrace();
                    msg.what = MSG_GET_DEVICE_START_UPGRADE_FAIL;
                } finally {
                    mHandler.sendMessage(msg);
                }
            }
        });
        thread.start();
    }

    public static void getDeviceUpgradeStatus(final String deviceId, final Handler mHandler){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                try {
                    final EZDeviceUpgradeStatus device = EZOpenSDK.getInstance().getDeviceUpgradeStatus(deviceId);
                    // obj is the EZDeviceUpgradeStatus returned by the SDK; failure carries no
                    // obj.
                    msg.obj = device;
                    msg.what = MSG_GET_DEVICE_UPGRADE_STATUS_SUCCESS;
                } catch (final BaseException e) {
                    e.printStackTrace();
                    msg.what = MSG_GET_DEVICE_UPGRADE_STATUS_FAIL;
                } finally {
                    mHandler.sendMessage(msg);
                }
            }
        });
        thread.start();
    }

    public static void controlVideoFlip(final String deviceId, final int cameraNo, final Handler mHandler){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                try {
                    // Sends the flip display command each time; no obj is attached on either
                    // outcome.
                    EZOpenSDK.getInstance().controlVideoFlip(deviceId, cameraNo, EZConstants.EZPTZDisplayCommand.EZPTZDisplayCommandFlip);
                    msg.what = MSG_CONTROL_VIDEO_FLIP_SUCCESS;
                } catch (final BaseException e) {
                    e.printStackTrace();
                    msg.what = MSG_CONTROL_VIDEO_FLIP_FAIL;
                } finally {
                    mHandler.sendMessage(msg);
                }
            }
        });
        thread.start();
    }
}
