/*
 * A profile-update request where every field, including the birth date, is a string. Each field
 * stays null until its setter is called, so a partly filled request leaves the remaining fields
 * null.
 */
package com.zalrino.edu.teacher.beans.request;

/**
 * Function:修改信息
 *
 */

public class SetUserInfoReqBean {

    /**
     * 真实姓名
     */
    private String UserName;
    /**
     * 生日，格式:yyyy-MM-dd
     */
    private String BirthDate;
    /**
     * 所属工作单位或者学校
     */
    private String Company;
    /**
     * 工作或者职位
     */
    private String Jobs;
    /**
     * 签名
     */
    private String Sign;
    /**
     * 头像地址
     */
    private String UserHeadPic;
    /**
     * 教师描述
     */
    private String TeacherDesc;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    /**
     * Stores the string as given. Nothing here checks that it matches the yyyy-MM-dd form stated
     * on the field, so callers must format it themselves.
     */
    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getJobs() {
        return Jobs;
    }

    public void setJobs(String jobs) {
        Jobs = jobs;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    /**
     * Returns only the stored address string; this class neither loads nor checks the image.
     */
    public String getUserHeadPic() {
        return UserHeadPic;
    }

    public void setUserHeadPic(String userHeadPic) {
        UserHeadPic = userHeadPic;
    }

    public String getTeacherDesc() {
        return TeacherDesc;
    }

    public void setTeacherDesc(String teacherDesc) {
        TeacherDesc = teacherDesc;
    }
}
