/*
 * Holds three int values for a teacher's time ranking, TeacherTime, TeacherCount and Index, set
 * and read without checks.
 */
package com.zalrino.edu.teacher.beans.result;

public class GetTeacherTimeBean {

    /**
     * TeacherTime : 老师的在线时长
     * TeacherCount : 老师个数
     * Index : 排名
     */

    private int TeacherTime;
    private int TeacherCount;
    /**
     * Index and TeacherCount are independent: nothing checks that Index is no larger than
     * TeacherCount, and both read 0 until set.
     */
    private int Index;

    public int getTeacherTime() {
        return TeacherTime;
    }

    public void setTeacherTime(int  TeacherTime) {
        this.TeacherTime = TeacherTime;
    }

    public int getTeacherCount() {
        return TeacherCount;
    }

    public void setTeacherCount(int TeacherCount) {
        this.TeacherCount = TeacherCount;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int Index) {
        this.Index = Index;
    }
}
