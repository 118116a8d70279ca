// Stand-in for EZVIZ EZOpenSDK's EZPlayer: live view, sound, voice talk, capture and local recording of one camera, with no stream behind it.
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.InnerException;
import com.videogo.exception.PlaySDKException;
import com.videogo.widget.CustomRect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Answers go to the Handler given to setHandler, as messages:
 * <ul>
 * <li>startRealPlay: 102 when the play starts; 103 with an ErrorInfo in obj when it fails.</li>
 * <li>startVoiceTalk: 113 when the talk starts; 114 with an ErrorInfo in obj when it fails.
 *     stopVoiceTalk: 115.</li>
 * </ul>
 * Failure rule (same as EZOpenSDK's device calls): errorCode 400034 when no access token is set
 * (EZOpenSDK.setAccessToken never called, or with null or ""), 120002 when the device is unknown
 * (empty serial, or a camera number other than 1). Otherwise the play and the talk start.
 * <p>
 * While playing, the surface shows a plain dark frame; capturePicture returns such a frame as a
 * Bitmap. Local recording needs a running play; the file it writes holds an MP4 "ftyp" box and a
 * "free" box with the recording's start and stop times, not a playable video (there is no stream).
 */
public class EZPlayer {

    private static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
    private static final int MSG_REALPLAY_PLAY_FAIL = 103;
    private static final int MSG_VOICETALK_SUCCESS = 113;
    private static final int MSG_VOICETALK_FAIL = 114;
    private static final int MSG_VOICETALK_STOP = 115;

    /** setDisplayRegion outside a running play. */
    private static final int ERROR_NOT_PLAYING = 400002;
    /** setDisplayRegion enabled without both rectangles. */
    private static final int ERROR_NO_REGION = 400003;

    private static final int FRAME_WIDTH = 640;
    private static final int FRAME_HEIGHT = 360;
    private static final int FRAME_COLOR = 0xFF202830;

    private final EZOpenSDK sdk;
    private final String deviceSerial;
    private final int cameraNo;

    private Handler handler;
    private SurfaceHolder surfaceHolder;
    private String verifyCode;
    private boolean playing;
    private FileOutputStream recordStream;
    private long recordStart;

    EZPlayer(EZOpenSDK sdk, String deviceSerial, int cameraNo) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    /** Kept for the stream's decryption; with no stream it is only held. */
    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public boolean startRealPlay() {
        int errorCode = sdk.errorCodeFor(deviceSerial, cameraNo);
        if (errorCode != 0) {
            playing = false;
            send(MSG_REALPLAY_PLAY_FAIL, new ErrorInfo(errorCode));
            return false;
        }
        playing = true;
        drawFrame();
        send(MSG_REALPLAY_PLAY_SUCCESS, null);
        return true;
    }

    public boolean stopRealPlay() {
        stopLocalRecord();
        playing = false;
        return true;
    }

    public boolean openSound() {
        return playing;
    }

    public boolean closeSound() {
        return true;
    }

    public boolean startVoiceTalk() {
        int errorCode = sdk.errorCodeFor(deviceSerial, cameraNo);
        if (errorCode != 0) {
            send(MSG_VOICETALK_FAIL, new ErrorInfo(errorCode));
            return false;
        }
        send(MSG_VOICETALK_SUCCESS, null);
        return true;
    }

    public boolean stopVoiceTalk() {
        send(MSG_VOICETALK_STOP, null);
        return true;
    }

    public Bitmap capturePicture() {
        Bitmap bitmap = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(FRAME_COLOR);
        return bitmap;
    }

    public boolean startLocalRecordWithFile(String path) {
        if (!playing || recordStream != null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            recordStream = new FileOutputStream(file);
            recordStart = System.currentTimeMillis();
            // ftyp box: size, type, major brand, minor version, compatible brands
            recordStream.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                    'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
            return true;
        } catch (IOException e) {
            recordStream = null;
            return false;
        }
    }

    public boolean stopLocalRecord() {
        if (recordStream == null) {
            return false;
        }
        try {
            byte[] text = (deviceSerial + " camera " + cameraNo + " recorded " + recordStart + "-"
                    + System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8);
            int size = text.length + 8;
            recordStream.write(new byte[]{(byte) (size >>> 24), (byte) (size >>> 16), (byte) (size >>> 8), (byte) size,
                    'f', 'r', 'e', 'e'});
            recordStream.write(text);
            recordStream.close();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            recordStream = null;
        }
    }

    /**
     * Shows the part drawRect of the picture laid over originalRect; the rectangles are only
     * checked, there is no picture to crop.
     */
    public boolean setDisplayRegion(boolean enable, CustomRect originalRect, CustomRect drawRect)
            throws PlaySDKException, InnerException {
        if (!playing) {
            throw new PlaySDKException("display region set while not playing", ERROR_NOT_PLAYING);
        }
        if (enable && (originalRect == null || drawRect == null)) {
            throw new InnerException("display region without rectangles", ERROR_NO_REGION);
        }
        return true;
    }

    public void release() {
        stopRealPlay();
        handler = null;
        surfaceHolder = null;
    }

    private void send(int what, Object obj) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, obj));
        }
    }

    private void drawFrame() {
        if (surfaceHolder == null) {
            return;
        }
        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(FRAME_COLOR);
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }
}
