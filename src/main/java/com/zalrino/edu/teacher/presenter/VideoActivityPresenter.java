/*
 * Drives a live camera view for one order: the order-detail request fills mOrderDetailBean and
 * mDeviceId, which lead to a device-info request and, once mDeviceCode is known, to real-time
 * playback through one EZPlayer. Playback starts only while isOnVideoActionBar holds, so both the
 * order detail and the verify code from onNotifyParent must have arrived; either callback can
 * trigger onPlay(true). Player events and HttpActionYS7 results are sent to the single mHandler,
 * which updates the view and the mIsPlay and mIsOpenTalk flags that callers read back through the
 * ismIs getters. Sound, talk, recording, capture, flip and quality changes act on the shared
 * player or device id. onDestroy releases the player and drops pending messages.
 */
package com.zalrino.edu.teacher.presenter;

import android.os.Handler;
import android.os.Message;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.inter.IVideoActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetOrderDetailBean;
import com.zalrino.edu.teacher.http.HttpActionYS7;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IVideoActivityPresenter;
import com.zalrino.edu.teacher.utils.DateUtils;
import com.zalrino.edu.teacher.utils.LogManager;
import com.zalrino.edu.teacher.utils.MyUtils;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.InnerException;
import com.videogo.exception.PlaySDKException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.widget.CustomRect;

import java.util.Date;

public class VideoActivityPresenter extends BasePresenter<IVideoActivity> implements IVideoActivityPresenter {
    /**
     * Created lazily by the first onPlay(true) and kept until onDestroy releases it; most player
     * actions are skipped while it is null.
     */
    private EZPlayer mEZPlayer;
    /**
     * Set from the device-info message; the quality popup and the name lookup after a level change
     * both read its first camera's quality list.
     */
    private EZDeviceInfo mEZDeviceInfo;
    /**
     * Device serial taken from the order detail; used both to create the player and for the
     * HttpActionYS7 device requests.
     */
    private String mDeviceId;
    private GetOrderDetailBean mOrderDetailBean;
    private boolean mIsPlay;
    private boolean mIsSoundOpen;
    private boolean mIsVideotape;
    private boolean mIsOpenTalk;
    /**
     * Snapshot of mIsPlay taken by setIsContinuePlay; continuePlay and a successful quality change
     * restart playback only when it is true.
     */
    private boolean mIsContinuePlay;
    /**
     * Verify code returned by onNotifyParent; while it is empty, isOnVideoActionBar is false and
     * playback cannot start.
     */
    private String mDeviceCode;

    public VideoActivityPresenter(IVideoActivity activity) {
        super(activity);
    }

    @Override
    public void onGetDeviceInfo() {
        if (!isDestroy()) {
            HttpActionYS7.getEZDeviceInfo(mDeviceId, mHandler);
        }
    }

    @Override
    public void onPlay(boolean isPlay) {
        // Starting needs the order and verify code to be ready, while stopping only needs an
        // existing player.
        if (isPlay) {
            if (isOnVideoActionBar()) {
                if (null == mEZPlayer) {
                    mEZPlayer = EZOpenSDK.getInstance().createPlayer(mDeviceId, 1);
                }
                if (null != mEZPlayer) {
                    //开始播放，进度条显示
                    getView().setProgressBar(true);

                    // Code, handler and surface are set before startRealPlay so the started stream
                    // can be verified, shown and reported to mHandler.
                    mEZPlayer.setPlayVerifyCode(mDeviceCode);
                    mEZPlayer.setHandler(mHandler);
                    mEZPlayer.setSurfaceHold(getView().getSurfaceHold());

                    // mIsPlay is not set here; it turns true only when mHandler gets message 102,
                    // which also hides the progress bar.
                    mEZPlayer.startRealPlay();

                    // Sound is switched on with every start, whatever mIsSoundOpen held before.
                    onSound(true);
                }
            }
        } else {
            if (null != mEZPlayer) {
                // On stop, mIsPlay is cleared right away, unlike the start path, which waits for
                // the handler.
                this.mIsPlay = isPlay;
                mEZPlayer.stopRealPlay();
                getView().setPlaySelector(isPlay);
            }
        }
    }

    /**
     * True only when a verify code exists and the order is in state 7 or 2, so an order in state 4
     * shows its detail but onPlay(true) never starts it.
     */
    public boolean isOnVideoActionBar() {
        return (!MyUtils.isEmpty(mDeviceCode)
                && null != mOrderDetailBean
                && (mOrderDetailBean.getOrderState() == 7 || mOrderDetailBean.getOrderState() == 2));
    }

    @Override
    public void onSound(boolean isOpen) {
        if (null != mEZPlayer) {
            getView().setSoundSelector(isOpen);

            mIsSoundOpen = isOpen;
            if (isOpen) {
                mEZPlayer.openSound();
            } else {
                mEZPlayer.closeSound();
            }
        }
    }

    @Override
    public void onVideoLevel(int videoLevel) {
        if (null != mEZPlayer && !isDestroy()) {
            // Only sends the request; the label update and any restart wait for
            // MSG_SET_VIDEO_LEVEL_SUCCESS, which reads the chosen level from msg.obj.
            HttpActionYS7.setVideoLevel(mDeviceId, 1, videoLevel, mHandler);
        }
    }

    @Override
    public void onSurfaceDestroyed() {
        if (null != mEZPlayer) {
            // Detaches the surface from the player; onPlay attaches the current holder again on
            // the next start.
            mEZPlayer.setSurfaceHold(null);
        }
    }

    @Override
    public void onTalk(boolean isOpen) {
        if (null != mEZPlayer) {
            // The loading dialog stays up until mHandler gets message 113, 115 or 114, each of
            // which hides it and sets mIsOpenTalk.
            getView().onShowLoadDig(R.string.loading);
            if (isOpen) {
                mEZPlayer.startVoiceTalk();
            } else {
                mEZPlayer.stopVoiceTalk();
            }
        }
    }

    @Override
    public void onCameraAline(boolean isOpen) {
    }

    @Override
    public void onCameraRotate(int direction) {
        //图像上下翻转
        if (!isDestroy()) {
            getView().onShowLoadDig(R.string.loading);
            // The surface view is rotated only after MSG_CONTROL_VIDEO_FLIP_SUCCESS, with a fixed
            // 180 whatever direction was passed.
            HttpActionYS7.controlVideoFlip(mDeviceId, 1, mHandler);
        }
    }

    @Override
    public void onVideotape(boolean isOpen) {
        if (null != mEZPlayer && !isDestroy()) {
            if (isOpen) {
                String videoRecordPath = MyUtils.getRecordSavePath();
                // The flag takes the start result, so a failed start leaves the selector off.
                mIsVideotape = mEZPlayer.startLocalRecordWithFile(videoRecordPath);
            } else {
                // On stop, the flag stays on only if stopLocalRecord failed.
                mIsVideotape = !mEZPlayer.stopLocalRecord();
                if (!mIsVideotape) {
                    getView().onShowSnackbar(R.string.info_videotape_success);
                }
            }
            getView().setVideotapeSelector(mIsVideotape);
        }
    }

    @Override
    public void onCapture() {
        if (mEZPlayer != null) {
            String path = MyUtils.getCaptureSavePath();
            // The capture result comes back to mHandler as MSG_CAPTURE_SUCCESS or
            // MSG_CAPTURE_FAIL.
            HttpActionYS7.capture(path, mEZPlayer, mHandler);
        }
    }

    /**
     * Maps a playback error code to a snackbar message; for 380045 it also asks onNotifyParent for
     * a verify code, whose success calls onPlay(true) again.
     */
    private void handlerPlayFail(int errorCode) {
        int resId;
        switch (errorCode) {
            case 400034:
                //设备连接异常
                resId = R.string.err_device_connect_unusual;
                break;
            case 400035:
            case 400036:
                //视频验证码错误
                resId = R.string.err_input_code;
                break;
            case 400901:
                //设备不在线或不存在
                resId = R.string.device_no_online;
                break;
            case 380045:
                //设备接入总数达到上限或该设备支持的最大接入数过低
                resId = R.string.err_too_many_equipment_connections;
                onNotifyParent();
                break;
            default:
                resId = R.string.err_play_fail;
                break;
        }
        getView().onShowSnackbar(resId);
    }

    /**
     * Maps a voice-talk error code to a snackbar message; codes not listed fall back to the
     * generic talk failure text.
     */
    private void handleVoiceTalkFailed(int errorCode) {
        int resId;
        switch (errorCode) {
            case 400904:
                //已经到达最大接入数量
                resId = R.string.err_voice_talk_open_fail_connect_many;
                break;
            case 400901:
                //设备不在线或不存在
                resId = R.string.device_no_online;
                break;
            case 360001:
            case 360002:
            case 382101:
            case 382103:
            case 382102:
            case 361001:
            case 361002:
                //请求超时
                resId = R.string.err_request_timeout;
                break;
            default:
                resId = R.string.err_voice_talk_open_fail;
                break;
        }
        getView().onShowSnackbar(resId);
    }

    /**
     * Single receiver for player events and HttpActionYS7 results; every case is ignored once the
     * presenter is destroyed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isDestroy()) {
                switch (msg.what) {
                    /*************************************  视频通讯  *****************************************/
                    //隐藏进度条
                    case 102:
                        // Playback is confirmed here; an order still in state 2 is then passed to
                        // onDealOrder, which moves the local copy to state 7 on success.
                        mIsPlay = true;
                        getView().setPlaySelector(true);
                        getView().setProgressBar(false);
                        if (null != mOrderDetailBean) {
                            if (mOrderDetailBean.getOrderState() == 2) {
                                onDealOrder();
                            }
                        }
                        break;
                    case 103:
                        ErrorInfo realErr = (ErrorInfo) msg.obj;
                        mIsPlay = false;
                        getView().setPlaySelector(false);
                        getView().setProgressBar(false);
                        // msg.obj is expected to hold an ErrorInfo in this case.
                        handlerPlayFail(realErr.errorCode);
                        break;

                    /*************************************  语音对讲  *****************************************/
                    case 113:
                        mIsOpenTalk = true;
                        getView().onHideLoadDig();
                        getView().setProgressBar(false);
                        getView().setTalkSelector(true);
                        break;
                    case 115:
                        mIsOpenTalk = false;
                        getView().onHideLoadDig();
                        getView().setProgressBar(false);
                        getView().setTalkSelector(false);
                        break;
                    case 114:
                        // Failure clears the talk state exactly like a stop, then shows the mapped
                        // error.
                        mIsOpenTalk = false;
                        getView().onHideLoadDig();
                        getView().setProgressBar(false);
                        getView().setTalkSelector(false);
                        ErrorInfo talkErr = (ErrorInfo) msg.obj;
                        handleVoiceTalkFailed(talkErr.errorCode);
                        break;


                    /*************************************  设备功能  *****************************************/
                    //设备信息获取成功
                    case HttpActionYS7.MSG_GET_EZ_DEVICE_INFO_SUCCESS:
                        mEZDeviceInfo = (EZDeviceInfo) msg.obj;
                        // Only the first camera's quality list is given to the popup.
                        getView().initVideoLevelPopupWindow(mEZDeviceInfo.getCameraInfoList().get(0).getVideoQualityInfos());
                        break;
                    case HttpActionYS7.MSG_GET_EZ_DEVICE_INFO_FAIL:
                        //获取设备信息失败
                        getView().onShowSnackbar(R.string.info_get_device_info_fail);
                        break;
                    case HttpActionYS7.MSG_SET_VIDEO_LEVEL_SUCCESS:
                        // A playing state saved by setIsContinuePlay makes the stream stop and
                        // start again after the level change.
                        if (mIsContinuePlay) {
                            onPlay(false);
                            onPlay(true);
                        }
                        // Finds the entry whose level equals the level in msg.obj, e.g. a level of
                        // 2 matches the entry with getVideoLevel() == 2; no match leaves the label
                        // unchanged.
                        for (EZVideoQualityInfo ezVideoQualityInfo : mEZDeviceInfo.getCameraInfoList().get(0).getVideoQualityInfos()) {
                            if (ezVideoQualityInfo.getVideoLevel() == (int) msg.obj) {
                                getView().setVideoLevel(ezVideoQualityInfo.getVideoQualityName());
                                break;
                            }
                        }

                        break;
                    case HttpActionYS7.MSG_SET_VIDEO_LEVEL_FAIL:
                        //设置清晰度失败
                        getView().onShowSnackbar(R.string.info_video_level_set_fail);
                        break;
                    case HttpActionYS7.MSG_CONTROL_VIDEO_FLIP_SUCCESS:
                        getView().onHideLoadDig();
                        getView().onShowSnackbar(R.string.err_picture_reversal_success);
                        getView().setSurfaceViewRotate(180);
                        break;
                    case HttpActionYS7.MSG_CONTROL_VIDEO_FLIP_FAIL:
                        getView().onHideLoadDig();
                        getView().onShowSnackbar(R.string.err_picture_reversal_fail);
                        break;
                    case HttpActionYS7.MSG_CAPTURE_SUCCESS:
                        //截屏
                        getView().onShowSnackbar(R.string.info_capture_success);
                        break;
                    case HttpActionYS7.MSG_CAPTURE_FAIL:
                        //截屏失败
                        getView().onShowSnackbar(R.string.info_capture_fail);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    public boolean ismIsPlay() {
        return mIsPlay;
    }

    public boolean ismIsSoundOpen() {
        return mIsSoundOpen;
    }

    public boolean ismIsVideotape() {
        return mIsVideotape;
    }

    public boolean ismIsOpenTalk() {
        return mIsOpenTalk;
    }

    public void continuePlay() {
        if (mIsContinuePlay) {
            onPlay(true);
        }
    }

    /**
     * Must run before continuePlay or a quality change to record whether playback was running at
     * that moment.
     */
    public void setIsContinuePlay() {
        mIsContinuePlay = mIsPlay;
    }

    @Override
    protected void onDestroy() {
        if (null != mEZPlayer) {
            mEZPlayer.setSurfaceHold(null);
            mEZPlayer.release();
        }
        // Pending messages are dropped before mHandler is nulled so no queued result reaches the
        // view after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.onDestroy();
    }


    /*****************************************
     * 网络请求
     *************************************/

    @Override
    public void onGetOrderDetail() {
        if (!isDestroy()) {
            getView().onShowLoadDig(R.string.loading);
            // The loading dialog shown above is hidden in onLast.
            HttpFactory.getOrderDetail().GetOrderDetail(getView().getOrderId(), new HttpCallback<GetOrderDetailBean>(this) {
                @Override
                public void onComplete(GetOrderDetailBean result) {
                    if (!isDestroy() && null != result) {
                        mOrderDetailBean = result;
                        // States 2, 4 and 7 show the detail; any other state closes the activity
                        // and skips the device and playback steps.
                        switch (result.getOrderState()) {
                            case 2:
                            case 4:
                            case 7:
                                getView().setOrderDetail(result);
                                break;
                            default:
                                getView().onFinishActivity();
                                return;
                        }

                        if (null != result.getDevice()) {
                            mDeviceId = result.getDevice().getDeviceSn();
                            // Device info is requested only while none has been stored yet.
                            if (null == mEZDeviceInfo) {
                                onGetDeviceInfo();
                            }
                        }

                        // For state 7 without a verify code, onNotifyParent fetches one and its
                        // callback starts playback; with a code, playback starts here unless
                        // already playing.
                        if (result.getOrderState() == 7) {
                            if (MyUtils.isEmpty(mDeviceCode)) {
                                onNotifyParent();
                                return;
                            }
                            if (!ismIsPlay()) {
                                onPlay(true);
                            }
                        }
                    }
                }

                @Override
                public void onLast() {
                    if (!isDestroy()) {
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

    @Override
    public void onDealOrder() {
        if (!isDestroy()) {
            HttpFactory.dealOrder().DealOrder(getView().getOrderId(), new HttpCallback<Boolean>(this) {
                @Override
                public void onComplete(Boolean result) {
                    if (!isDestroy() && result) {
                        LogManager.i(TAG, "开始上课" + result);

                        // The local copy is moved to state 7 with the current time instead of
                        // reloading the order.
                        mOrderDetailBean.setOrderState(7);
                        mOrderDetailBean.setStartTime(DateUtils.dateFormatStr(new Date()));
                        getView().setOrderDetail(mOrderDetailBean);
                    }
                }

            });
        }
    }

    @Override
    public void onNotifyParent() {
        //获取设备验证码
        HttpFactory.notifyParent().NotifyParent(getView().getOrderId(), new HttpCallback<String>(this) {
            @Override
            public void onComplete(String result) {
                // An empty code is ignored and playback does not start; a non-empty one is stored
                // before onPlay(true) is tried.
                if (!isDestroy() && !MyUtils.isEmpty(result)) {
                    mDeviceCode = result;
                    onPlay(true);
                }
            }
        });
    }

    public boolean isSupportZoom() {
        // False until device info has arrived.
        return null != mEZDeviceInfo && mEZDeviceInfo.isSupportZoom();
    }

    public void setDisplayRegion(CustomRect oRect, CustomRect rect) {
        try {
            // Exceptions from the player are only printed and not passed to the caller.
            mEZPlayer.setDisplayRegion(true, oRect, rect);
        } catch (PlaySDKException e) {
            e.printStackTrace();
        } catch (InnerException e) {
            e.printStackTrace();
        }
    }
}
