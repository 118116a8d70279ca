/*
 * A result record for one advertisement image: its id, its image address and an int category.
 */
package com.zalrino.edu.teacher.beans.result;

/**
 * Function:获取广告图
 *
 */
public class GetAdImgsBean {
    /**
     * 广告id
     */
    private String Sid;
    /**
     * 图片地址
     */
    private String Uri;
    /**
     * 广告类别
     */
    private int TypeId;

    public String getSid() {
        return Sid;
    }

    public void setSid(String sid) {
        Sid = sid;
    }

    public String getUri() {
        return Uri;
    }

    public void setUri(String uri) {
        Uri = uri;
    }

    /**
     * Returns TypeId as received; this class defines no category values.
     */
    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }
}
