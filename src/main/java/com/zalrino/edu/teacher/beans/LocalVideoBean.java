/*
 * Adds a video file path and a duration to a PictureBean, whose picture fields describe the cover
 * image.
 */
package com.zalrino.edu.teacher.beans;

/**
 * Function:相册中的一段本地录像；picUri 是同名的封面图片
 *
 */
public class LocalVideoBean extends PictureBean {
    /**
     * 录像文件路径
     */
    private String videoUri;
    /**
     * 时长
     */
    private String duration;

    public String getVideoUri() {
        return videoUri;
    }

    public void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }

    /**
     * duration has no setter in this class, so it cannot be filled through this class's methods.
     */
    public String getDuration() {
        return duration;
    }
}
