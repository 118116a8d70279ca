/*
 * Holds a teacher's profile: strings for dates, names, ids, text and picture, and three ints that
 * start at -1. Each getter returns the last value set, or the starting value if its setter was
 * never called.
 */
package com.zalrino.edu.teacher.beans.result;

public class GetUserInfoBean {

    private String BirthDate; // 老师生日
    private String Company; // 单位
    private String EduUserSid; // 用户编号
    private String Jobs; // 工作经验
    private String NickName; // 老师昵称
    private String Sid; // 老师id
    private String Sign; // 老师个性签名
    private String TeacherDesc; // 老师简介
    private String UserHeadPic; // 老师头像
    /**
     * These three ints start at -1 instead of Java's default 0. If setUserSex, setCertState or
     * setTeachYears is never called, the getter returns -1, so a real 0, such as a teacher with 0
     * teaching years, stays distinguishable from a value never set.
     */
    private int UserSex = -1; // 性别，-1未知
    private int CertState = -1; // 认证状态，-1未认证
    /**
     * Unlike the two lines above, the -1 here carries no note, but it follows the same rule. Check
     * for it before showing the number, or a profile would display -1 years.
     */
    private int TeachYears = -1; // 教龄

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String Company) {
        this.Company = Company;
    }

    public String getEduUserSid() {
        return EduUserSid;
    }

    public void setEduUserSid(String EduUserSid) {
        this.EduUserSid = EduUserSid;
    }

    public String getJobs() {
        return Jobs;
    }

    public void setJobs(String Jobs) {
        this.Jobs = Jobs;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getSid() {
        return Sid;
    }

    public void setSid(String Sid) {
        this.Sid = Sid;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    public String getTeacherDesc() {
        return TeacherDesc;
    }

    public void setTeacherDesc(String TeacherDesc) {
        this.TeacherDesc = TeacherDesc;
    }

    public String getUserHeadPic() {
        return UserHeadPic;
    }

    public void setUserHeadPic(String UserHeadPic) {
        this.UserHeadPic = UserHeadPic;
    }

    public int getUserSex() {
        return UserSex;
    }

    public void setUserSex(int UserSex) {
        this.UserSex = UserSex;
    }

    public int getCertState() {
        return CertState;
    }

    public void setCertState(int CertState) {
        this.CertState = CertState;
    }

    public int getTeachYears() {
        return TeachYears;
    }

    /**
     * Any int is accepted, including -1, so writing -1 back returns the field to its unset
     * reading.
     */
    public void setTeachYears(int TeachYears) {
        this.TeachYears = TeachYears;
    }
}
