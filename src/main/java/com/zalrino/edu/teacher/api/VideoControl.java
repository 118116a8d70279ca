/*
 * Runs EZOpenSDK device calls and a player screenshot on a thread created per call. The result is
 * reported through the caller's Handler as a success or failure what code. Each worker obtains its
 * Message from that Handler and sends it, so results arrive on the Handler's looper thread.
 * Nothing is shared between calls, and calls can overlap because each has its own thread.
 */
package com.zalrino.edu.teacher.api;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.zalrino.edu.teacher.utils.PictureFileUtils;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;

// EZOpenSDK 设备操作，在子线程执行，结果通过 Handler 发回
public class VideoControl {

    /**
     * Code 1000 carries the SDK's device info object in obj, and 1001 follows a BaseException with
     * obj left empty. The finally block makes sure the message is sent on both paths.
     */
    public static void fetchDeviceInfo(final String deviceSerial, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                try {
                    msg.obj = EZOpenSDK.getInstance().getDeviceInfo(deviceSerial);
                    msg.what = 1000;
                } catch (BaseException e) {
                    msg.what = 1001;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    // 设置视频清晰度
    public static void setVideoLevel(final String deviceSerial, final int cameraNo, final int level, final Handler handler) {
        // Code 1002 returns the requested level in obj as a boxed Integer, so the receiver knows
        // which level was applied. Code 1003 follows a BaseException and carries no obj.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                try {
                    EZOpenSDK.getInstance().setVideoLevel(deviceSerial, cameraNo, level);
                    msg.what = 1002;
                    msg.obj = level;
                } catch (BaseException e) {
                    msg.what = 1003;
                    e.printStackTrace();
                } finally {
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    // 截图并保存文件
    public static void capturePicture(final String name, final EZPlayer player, final Handler handler) {
        // Capture and save run off the caller's thread; 1005 with the file name in obj follows a
        // successful save, 1004 a failed one or a capture with no frame (null).
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = player.capturePicture();
                Message msg = handler.obtainMessage();
                if (bitmap != null && PictureFileUtils.getInstance().saveBitmap(name, bitmap)) {
                    msg.what = 1005;
                    msg.obj = name;
                } else {
                    msg.what = 1004;
                }
                handler.sendMessage(msg);
                // The message carries only the name, so the bitmap's pixel memory can be released
                // right after sending. This also runs when saving failed.
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }).start();
    }

    // 翻转视频
    public static void flipVideo(final String deviceSerial, final int cameraNo, final Handler handler) {
        // Code 1016 follows a successful flip command and 1017 a BaseException. obj is never set
        // on either path.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                try {
                    EZOpenSDK.getInstance().controlVideoFlip(deviceSerial, cameraNo, EZConstants.EZPTZDisplayCommand.EZPTZDisplayCommandFlip);
                    msg.what = 1016;
                } catch (BaseException e) {
                    e.printStackTrace();
                    msg.what = 1017;
                } finally {
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

}
