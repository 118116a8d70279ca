/*
 * An identity-verification request that holds an ID number, the id of an uploaded ID photo, and
 * the given name and surname. It extends BaseRequest, so it also carries whatever fields and
 * behaviour that class defines besides these four.
 */
package com.zalrino.edu.teacher.beans.request;

import com.zalrino.edu.teacher.api.BaseRequest;

public class SetUserIDReqBean extends BaseRequest {
    /**
     * 身份证号码
     */
    private String UserId;
    /**
     * 身份证照片(上传文件管理器返回的id)
     */
    private String UserIdPic;
    /**
     * 真实名字
     */
    private String UserName;
    /**
     * 真实姓氏
     */
    private String UserSur;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserIdPic() {
        return UserIdPic;
    }

    public void setUserIdPic(String userIdPic) {
        UserIdPic = userIdPic;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserSur() {
        return UserSur;
    }

    public void setUserSur(String userSur) {
        UserSur = userSur;
    }
}
