/*
 * A result record for one message in a list: id, title, content, picture, time and an extra data
 * string, plus int type and state fields.
 */
package com.zalrino.edu.teacher.beans.result;

/**
 * Function:消息列表
 *
 */
public class GetMessageListBean {
    private String MsgId;
    private String MsgTitle;
    private String MsgContent;
    private String MsgPic;
    private String MsgTime;
    /**
     * MsgData is kept as an opaque string; nothing here parses it.
     */
    private String MsgData;
    /**
     * This class lists no values for MsgType; an unset type reads as 0.
     */
    private int MsgType;

    /**
     * State has no defined values in this class and defaults to 0, so an unset state cannot be
     * told apart from an explicit 0.
     */
    private int State;

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getMsgId() {
        return MsgId;
    }

    public void setMsgId(String msgId) {
        MsgId = msgId;
    }

    public String getMsgTitle() {
        return MsgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        MsgTitle = msgTitle;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }

    public String getMsgTime() {
        return MsgTime;
    }

    public void setMsgTime(String msgTime) {
        MsgTime = msgTime;
    }

    public String getMsgPic() {
        return MsgPic;
    }

    public void setMsgPic(String msgPic) {
        MsgPic = msgPic;
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int msgType) {
        MsgType = msgType;
    }

    public String getMsgData() {
        return MsgData;
    }

    public void setMsgData(String msgData) {
        MsgData = msgData;
    }
}
