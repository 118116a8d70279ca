/*
 * Carries one order entry's summary: its Sid, start and end time strings, grade, course and area
 * names, the student's name, sex code and picture, and an int Collect value. It is a passive
 * holder: each setter replaces one field and each getter returns it unchanged.
 */
package com.zalrino.edu.teacher.beans.result;

/**
 * Nothing checks the time strings against each other or parses them, so any pair of values is
 * stored as given.
 */
public class GetReOrderBean {

    private String Sid;
    private String StartTime;
    private String EndTime;
    private String GradName;
    private String CourseName;
    private String AreaName;
    private String StuName;
    /**
     * StuSex and Collect are ints with no constants defined here. When never set they read as 0,
     * the same as an explicit 0.
     */
    private int StuSex;
    private String StuPic;
    private int Collect;

    public String getSid() {
        return Sid;
    }

    public void setSid(String Sid) {
        this.Sid = Sid;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getGradName() {
        return GradName;
    }

    public void setGradName(String GradName) {
        this.GradName = GradName;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getStuName() {
        return StuName;
    }

    public void setStuName(String StuName) {
        this.StuName = StuName;
    }

    public int getStuSex() {
        return StuSex;
    }

    public void setStuSex(int StuSex) {
        this.StuSex = StuSex;
    }

    public String getStuPic() {
        return StuPic;
    }

    public void setStuPic(String StuPic) {
        this.StuPic = StuPic;
    }

    public int getCollect() {
        return Collect;
    }

    public void setCollect(int Collect) {
        this.Collect = Collect;
    }
}
