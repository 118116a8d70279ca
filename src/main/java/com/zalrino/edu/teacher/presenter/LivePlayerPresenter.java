/*
 * Controls the live camera screen for one order. It loads the order, obtains a verify code and
 * device info, and plays the camera stream through the EZOpenSDK player. It also handles sound,
 * voice talk, local recording, snapshots, flipping, quality and zoom. Asynchronous results from
 * the player and from VideoControl arrive as messages on messageHandler, which updates the flags
 * and the view. Playback needs a non-empty verifyCode and an order in state 2 or 7, so
 * loadOrderDetail and requestVerifyCode must fill those before setPlaying(true) does anything.
 * Once playback starts on a state-2 order, startClass moves it to state 7.
 */
package com.zalrino.edu.teacher.presenter;

import android.os.Handler;
import android.os.Message;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.VideoPlayView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.api.VideoControl;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetOrderDetailBean;
import com.zalrino.edu.teacher.listener.OnStateChangeListener;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.DateUtils;
import com.zalrino.edu.teacher.utils.LogUtils2;
import com.zalrino.edu.teacher.utils.PreferenceHelper;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.InnerException;
import com.videogo.exception.PlaySDKException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.widget.CustomRect;

import java.util.Date;

/**
 * Description 上课界面的控制类
 */
public class LivePlayerPresenter extends BasePresenter<VideoPlayView>
        implements OnStateChangeListener {

    /**
     * 开放平台提供的视频播放类
     */
    private EZPlayer player;

    /**
     * 视频的播放状态
     */
    private boolean isPlaying;
    /**
     * Holds the last value passed to setSoundOn while a player existed.
     */
    private boolean isSoundOn;
    /**
     * True while a local recording runs, as reported by the last start or stop call in
     * onVideotape.
     */
    private boolean isRecording;
    /**
     * Set to true by message 113 and to false by 114 or 115, never by setVoiceTalk directly.
     */
    private boolean isVoiceTalking;

    /**
     * 设备信息
     */
    private EZDeviceInfo deviceInfo;
    /**
     * Device serial taken from the order's device. It stays null until loadOrderDetail succeeds
     * with a device, and it is passed to the player and to every device request.
     */
    private String deviceSn;
    /**
     * Code delivered by requestVerifyCode. While it is empty, canPlay is false and nothing can
     * play.
     */
    private String verifyCode;
    /**
     * Order from loadOrderDetail. Its state decides canPlay and whether message 102 calls
     * startClass, and startClass updates it in place.
     */
    private GetOrderDetailBean orderDetail;
    /**
     * Snapshot of isPlaying taken by saveState; restartPlay restarts playback only when it is
     * true.
     */
    private boolean wasPlaying;

    /**
     * 接收消息的handler,用来对播放过程中的事件进行处理
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            // Messages can still arrive after the view detaches, and they are dropped then.
            if (isViewDetached()) {
                return;
            }

            switch (message.what) {
                // For an order still in state 2, the first successful play is what triggers
                // startClass, which moves the order to state 7.
                case 102:
                    isPlaying = true;
                    getView().setPlaySelector(true);
                    getView().setProgressBar(false);

                    if (orderDetail != null && orderDetail.getOrderState() == 2) {
                        startClass();
                    }
                    break;
                case 103:
                    // The ErrorInfo code chooses the snackbar text and can also request a new
                    // verify code.
                    ErrorInfo errorInfo = (ErrorInfo) message.obj;
                    isPlaying = false;
                    getView().setPlaySelector(false);
                    getView().setProgressBar(false);
                    handleOpenError(errorInfo.errorCode);
                    break;
                case 1000:
                    deviceInfo = (EZDeviceInfo) message.obj;
                    // Only the first camera's quality levels are offered in the popup.
                    getView().initVideoLevelPopupWindow(deviceInfo.getCameraInfoList().get(0).getVideoQualityInfos());
                    break;
                case 1001:
                    getView().onShowSnackbar(R.string.info_get_device_info_fail);
                    break;
                case 1002:
                    // Restarts playback so the new quality takes effect, but only if it is
                    // playing now.
                    if (isPlaying) {
                        setPlaying(false);
                        setPlaying(true);
                    }
                    // message.obj holds the chosen level, and deviceInfo must already be set by
                    // message 1000. The loop finds that level's name in the first camera's list
                    // for the button text, and leaves the text unchanged when no level matches.
                    for (EZVideoQualityInfo info : deviceInfo.getCameraInfoList().get(0).getVideoQualityInfos()) {
                        if (info.getVideoLevel() == (int) message.obj) {
                            getView().setVideoLevel(info.getVideoQualityName());
                            break;
                        }
                    }
                    break;
                case 1003:
                    getView().onShowSnackbar(R.string.info_video_level_set_fail);
                    break;
                case 1004: //抓拍图片失败
                    getView().onShowSnackbar(R.string.info_capture_fail);
                    break;
                case 1005: //抓拍图片成功
                    getView().onShowSnackbar(R.string.info_capture_success);
                    break;
                // Messages 113, 114 and 115 close the dialog opened by setVoiceTalk and set
                // isVoiceTalking. Only 114 carries an ErrorInfo.
                case 113:
                    isVoiceTalking = true;
                    getView().onHideLoadDig();
                    getView().setProgressBar(false);
                    getView().setTalkSelector(true);
                    break;
                case 114:
                    isVoiceTalking = false;
                    getView().onHideLoadDig();
                    getView().setProgressBar(false);
                    getView().setTalkSelector(false);
                    ErrorInfo info = (ErrorInfo) message.obj;
                    handleVoiceTalkError(info.errorCode);
                    break;
                case 115:
                    isVoiceTalking = false;
                    getView().onHideLoadDig();
                    getView().setProgressBar(false);
                    getView().setTalkSelector(false);
                    break;
                // Messages 1016 and 1017 close the dialog opened by onCameraRotate. Only the
                // success message turns the surface by 180 degrees.
                case 1016:
                    getView().onHideLoadDig();
                    getView().onShowSnackbar(R.string.err_picture_reversal_success);
                    getView().setSurfaceViewRotate(180);
                    break;
                case 1017:
                    getView().onHideLoadDig();
                    getView().onShowSnackbar(R.string.err_picture_reversal_fail);
                    break;
            }
        }
    };

    public LivePlayerPresenter(VideoPlayView view) {
        super(view);
    }

    /**
     * The result returns as message 1000 or 1001. deviceSn must already be set, which
     * loadOrderDetail does.
     */
    public void loadDeviceInfo() {
        if (isViewDetached()) {
            return;
        }

        VideoControl.fetchDeviceInfo(deviceSn, messageHandler);
    }

    /**
     * Starting reuses one player, and the progress bar stays visible until message 102 or 103
     * arrives. isPlaying becomes true only through message 102. Nothing happens when canPlay is
     * false, or when stopping before any player exists.
     */
    public void setPlaying(boolean isPlaying) {
        if (isPlaying) {
            if (canPlay()) {
                if (player == null) {
                    // Created on the first start and kept for later starts until detachView
                    // releases it.
                    player = EZOpenSDK.getInstance().createPlayer(deviceSn, 1);
                }
                if (player != null) {
                    getView().setProgressBar(true);
                    // Code, handler and surface are set before startRealPlay so that its status
                    // messages reach messageHandler.
                    player.setPlayVerifyCode(verifyCode);
                    player.setHandler(messageHandler);
                    player.setSurfaceHold(getView().getSurfaceHolder());
                    player.startRealPlay();
                    // Sound is switched on at every start, whatever it was before.
                    setSoundOn(true);
                }
            }
        } else if (player != null) {
            // Stopping clears isPlaying immediately and unselects the play button.
            this.isPlaying = isPlaying;
            player.stopRealPlay();
            getView().setPlaySelector(isPlaying);
        }
    }

    /**
     * Example: with a verify code and order state 7 this returns true. State 4 returns false even
     * with a code, so loadOrderDetail shows such an order but setPlaying does not play it.
     */
    public boolean canPlay() {
        return !CommonUtils.isEmpty(verifyCode) && orderDetail != null
                && (orderDetail.getOrderState() == 7
                || orderDetail.getOrderState() == 2);
    }

    /**
     * The view's muted flag is the inverse of isSoundOn. Nothing changes before a player exists.
     */
    public void setSoundOn(boolean isSoundOn) {
        if (player != null) {
            getView().setMuted(!isSoundOn);
            this.isSoundOn = isSoundOn;

            if (isSoundOn) {
                player.openSound();
            } else {
                player.closeSound();
            }
        }
    }

    /**
     * The index is sent as the video level, which message 1002 later matches against the quality
     * list. Failure returns as 1003.
     */
    public void setVideoQuality(int index) {
        if (player != null && !isViewDetached()) {
            // The result comes back through the handler; success restarts playback if needed and
            // updates the quality button's text.
            VideoControl.setVideoLevel(deviceSn, 1, index, messageHandler);
        }
    }

    /**
     * Detaches the drawing surface but keeps the player for a later start.
     */
    public void clearSurface() {
        if (player != null) {
            player.setSurfaceHold(null);
        }
    }

    /**
     * The dialog shown here is hidden only by messages 113, 114 or 115.
     */
    public void setVoiceTalk(boolean isVoiceTalking) {
        if (player != null) {
            getView().onShowLoadDig(R.string.loading);

            if (isVoiceTalking) {
                player.startVoiceTalk();
            } else {
                player.stopVoiceTalk();
            }
        }
    }

    @Override
    public void onCameraAline(boolean on) {
        if (isViewDetached()) {
            return;
        }

        // The dialog stays up until the laser request's onFinish.
        getView().onShowLoadDig(R.string.loading);

        RequestFactory.setLaser().setLaserAsync(deviceSn, new JsonResponseCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean response) {
            }

            @Override
            public void onFinish() {
                if (!isViewDetached()) {
                    getView().onHideLoadDig();
                }
            }
        });
    }

    @Override
    public void onCameraRotate(int angle) {
        if (!isViewDetached()) {
            getView().onShowLoadDig(R.string.loading);
            // Every call flips the video regardless of angle; messages 1016 and 1017 hide the
            // dialog.
            VideoControl.flipVideo(deviceSn, 1, messageHandler);
        }
    }

    /**
     * Example: starting records to a fresh path from createVideoPath, and a false return from the
     * start call leaves the flag false. Stopping clears the flag only when stopLocalRecord returns
     * true, which also shows the success snackbar.
     */
    @Override
    public void onVideotape(boolean isRecording) {
        if (player == null || isViewDetached()) {
            return;
        }

        if (isRecording) {
            String path = CommonUtils.createVideoPath();
            // The flag holds whether recording runs after the start or stop call, and the videotape
            // selector follows it.
            this.isRecording = player.startLocalRecordWithFile(path);
        } else {
            this.isRecording = !player.stopLocalRecord();
            if (!this.isRecording) {
                getView().onShowSnackbar(R.string.info_videotape_success);
            }
        }

        getView().setVideotapeSelector(this.isRecording);
    }

    /**
     * Saves to a fresh image path. Message 1004 or 1005 reports the outcome.
     */
    @Override
    public void onCapture() {
        if (player != null) {
            VideoControl.capturePicture(CommonUtils.createImagePath(), player, messageHandler);
        }
    }

    /**
     * Code 380045 first asks for a new verify code, whose success restarts play, and then shows
     * the same retry text as the other listed codes. Any other code shows the plain failure text.
     * For a state-2 order, it also opens the offline dialog with the student name when the start
     * time lies at least the configured limit in seconds in the past.
     */
    private void handleOpenError(int errorCode) {
        int messageId;

        switch (errorCode) {
            case 380045:
                requestVerifyCode();
                // fall through
            case 120008:
            case 400034:
            case 400035:
            case 400036:
                messageId = R.string.err_play_fail_retry;
                break;
            default:
                // orderDetail must be set here, because this branch reads its start time and
                // state.
                Date date = DateUtils.parseDateTime(orderDetail.getStartTime());
                long interval = (System.currentTimeMillis() - date.getTime()) / 1000;
                // The limit is stored as a string and parsed, with a default of 5000, so a start
                // 5000 or more seconds ago qualifies under the default.
                int limitTime = Integer.parseInt((String) PreferenceHelper.getInstance().get("sp_app_config_1", "5000"));

                if (orderDetail.getOrderState() == 2 && interval >= limitTime) {
                    String studentName = orderDetail.getStudent() != null ? orderDetail.getStudent().getStuName() : "";
                    getView().showDeviceOfflineDialog(studentName);
                }

                messageId = R.string.err_play_fail;
                break;
        }

        getView().onShowSnackbar(messageId);
    }

    /**
     * Seven codes map to the timeout text, 400901 to device_no_online, and 400904 to the
     * too-many-connections text. Any other code gets the generic voice-talk failure.
     */
    private void handleVoiceTalkError(int errorCode) {
        int messageId;

        switch (errorCode) {
            case 360001:
            case 360002:
            case 361001:
            case 361002:
            case 382101:
            case 382102:
            case 382103:
                messageId = R.string.err_request_timeout;
                break;
            case 400901:
                messageId = R.string.device_no_online;
                break;
            case 400904:
                messageId = R.string.err_voice_talk_open_fail_connect_many;
                break;
            default:
                messageId = R.string.err_voice_talk_open_fail;
                break;
        }

        getView().onShowSnackbar(messageId);
    }

    public boolean isPlayingNow() {
        return isPlaying;
    }

    public boolean isVoiceTalkingNow() {
        return isVoiceTalking;
    }

    /**
     * Goes through setPlaying, so the canPlay rules still apply.
     */
    public void restartPlay() {
        if (wasPlaying) {
            setPlaying(true);
        }
    }

    /**
     * Pairs with restartPlay around an interruption, capturing whether the stream was running.
     */
    public void saveState() {
        wasPlaying = isPlaying;
    }

    /**
     * The surface is cleared before release, and all pending messages are removed so none reaches
     * the view after detach.
     */
    @Override
    protected void detachView() {
        super.detachView();

        if (player != null) {
            player.setSurfaceHold(null);
            player.release();
        }

        messageHandler.removeCallbacksAndMessages(null);
        messageHandler = null;
    }

    /**
     * States 2, 4 and 7 keep the screen open, and any other state finishes the activity. Device
     * info is fetched only while deviceInfo is null, so once message 1000 has delivered it, a
     * reload of the order does not fetch it again. Only state 7 starts playback here: at once if a
     * verify code is held, otherwise after requestVerifyCode returns one.
     */
    public void loadOrderDetail() {
        if (isViewDetached()) {
            return;
        }

        getView().onShowLoadDig(R.string.loading);

        RequestFactory.orderDetail().getOrderDetail(getView().getOrderId(), new JsonResponseCallback<GetOrderDetailBean>(this) {
            @Override
            public void onSuccess(GetOrderDetailBean response) {
                if (isViewDetached() || response == null) {
                    return;
                }

                LivePlayerPresenter.this.orderDetail = response;
                int orderState = response.getOrderState();

                switch (orderState) {
                    case 2:
                    case 4:
                    case 7:
                        if (LivePlayerPresenter.this.orderDetail.getStudent() != null) {
                            getView().showTitle(LivePlayerPresenter.this.orderDetail.getStudent().getStuName() + CommonUtils.getStringById(R.string.classmate));
                            getView().showTitle(LivePlayerPresenter.this.orderDetail.getStudent().getStuName());
                        }

                        getView().showOrderDetail(response);

                        if (response.getDevice() != null) {
                            deviceSn = response.getDevice().getDeviceSn();

                            if (deviceInfo == null) {
                                loadDeviceInfo();
                            }
                        }

                        if (response.getOrderState() == 7) {
                            if (CommonUtils.isEmpty(verifyCode)) {
                                requestVerifyCode();
                            } else if (!isPlayingNow()) {
                                setPlaying(true);
                            }
                        }
                        break;
                    default:
                        getView().onFinishActivity();
                        break;
                }
            }

            @Override
            public void onFinish() {
                if (!isViewDetached()) {
                    getView().onHideLoadDig();
                }
            }
        });
    }

    /**
     * Reached from message 102 for a state-2 order. A true reply sets the local order to state 7
     * and makes the current time its start time, which handleOpenError later uses for its offline
     * check.
     */
    public void startClass() {
        if (isViewDetached()) {
            return;
        }

        RequestFactory.dealOrder().dealOrder(getView().getOrderId(), new JsonResponseCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean response) {
                if (!isViewDetached() && response.equals(true)) {
                    LogUtils2.debug(tag, "开始上课" + response);
                    orderDetail.setOrderState(7);
                    orderDetail.setStartTime(DateUtils.formatDateTime(new Date()));

                    getView().showOrderDetail(orderDetail);
                }
            }
        });
    }

    /**
     * A non-empty reply becomes verifyCode and immediately tries to play. An empty reply leaves
     * the current code unchanged.
     */
    public void requestVerifyCode() {
        if (isViewDetached()) {
            return;
        }

        RequestFactory.notifyParent().notifyParent(getView().getOrderId(), new JsonResponseCallback<String>(this) {
            @Override
            public void onSuccess(String response) {
                if (isViewDetached() || CommonUtils.isEmpty(response)) {
                    return;
                }

                verifyCode = response;
                setPlaying(true);
            }
        });
    }

    /**
     * Only a true reply calls abortOrderSuccess, and the loading dialog closes in onFinish.
     */
    public void finishLive() {
        if (isViewDetached()) {
            return;
        }

        getView().onShowLoadDig(R.string.loading);

        RequestFactory.abortOrder().abortOrder(getView().getOrderId(), new JsonResponseCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean response) {
                if (isViewDetached() || !response.equals(true)) {
                    return;
                }

                getView().abortOrderSuccess();
            }

            @Override
            public void onFinish() {
                if (!isViewDetached()) {
                    getView().onHideLoadDig();
                }
            }
        });
    }

    /**
     * False until message 1000 has supplied the device info.
     */
    public boolean isZoomSupported() {
        return deviceInfo != null && deviceInfo.isSupportZoom();
    }

    /**
     * Needs an existing player. Both SDK exceptions are printed and otherwise ignored.
     */
    public void setDisplayRegion(CustomRect viewRect, CustomRect drawRect) {
        try {
            player.setDisplayRegion(true, viewRect, drawRect);
        } catch (PlaySDKException e) {
            e.printStackTrace();
        } catch (InnerException e) {
            e.printStackTrace();
        }
    }
}
