/*
 * Callbacks for camera rotation, alignment, capture, and starting or stopping recording.
 */
package com.zalrino.edu.teacher.inter;

public interface OnClickVideoOperateListener {

    void onCameraRotate(int cameraType);

    void onCameraAline(boolean isYAnis);

    void onCapture();

    void onVideotape(boolean isRecord);
}
