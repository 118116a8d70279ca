/*
 * Describes one local picture by name, path and creation time. It also carries a check flag for
 * selection in edit mode, and its setters store values as given.
 */
package com.zalrino.edu.teacher.beans;

/**
 * Function:相册中的一张本地图片
 *
 */
public class PictureBean {
    /**
     * 文件名
     */
    private String picName;
    /**
     * 文件路径
     */
    private String picUri;
    /**
     * 创建时间（所在目录名）
     */
    private String createTime;
    /**
     * 编辑模式下是否选中
     */
    private boolean check;

    /**
     * picName and createTime have setters but no getters in this class.
     */
    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getPicUri() {
        return picUri;
    }

    public void setPicUri(String picUri) {
        this.picUri = picUri;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * check changes only through this setter; nothing here resets it when edit mode ends.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
