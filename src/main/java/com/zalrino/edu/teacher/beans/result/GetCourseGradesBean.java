/*
 * A result record that links a subject to a grade, each by id and name, plus an id of its own. It
 * implements Parcelable so it can be passed between Android components. writeToParcel writes the
 * five strings, and CREATOR calls the Parcel constructor, which reads them back in the same order.
 * Getters and setters do no checks, so any field may be null.
 */
package com.zalrino.edu.teacher.beans.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Function:获取当前用户科目年级信息
 *
 */
public class GetCourseGradesBean implements Parcelable {
    /**
     * 科目标识
     */
    private String CourseSid;
    /**
     * 科目名
     */
    private String CourseName;
    /**
     * 年级名称
     */
    private String GradName;
    /**
     * 年级标识
     */
    private String GradSid;
    /**
     * 标识
     */
    private String Sid;

    public String getCourseSid() {
        return CourseSid;
    }

    public void setCourseSid(String courseSid) {
        CourseSid = courseSid;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getGradName() {
        return GradName;
    }

    public void setGradName(String gradName) {
        GradName = gradName;
    }

    public String getGradSid() {
        return GradSid;
    }

    public void setGradSid(String gradSid) {
        GradSid = gradSid;
    }

    public String getSid() {
        return Sid;
    }

    public void setSid(String sid) {
        Sid = sid;
    }


    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order (CourseSid, CourseName, GradName, GradSid, Sid) must match the reads in the
        // Parcel constructor. All five are strings, so a mismatch swaps values silently instead of
        // failing.
        dest.writeString(CourseSid);
        dest.writeString(CourseName);
        dest.writeString(GradName);
        dest.writeString(GradSid);
        dest.writeString(Sid);
    }

    /**
     * Leaves all five fields null. Code that builds the object directly uses this constructor,
     * while CREATOR uses the Parcel one.
     */
    public GetCourseGradesBean() {
    }

    protected GetCourseGradesBean(Parcel in) {
        CourseSid = in.readString();
        CourseName = in.readString();
        GradName = in.readString();
        GradSid = in.readString();
        Sid = in.readString();
    }


    public static final Creator<GetCourseGradesBean> CREATOR = new Creator<GetCourseGradesBean>() {
        @Override
        public GetCourseGradesBean createFromParcel(Parcel in) {
            return new GetCourseGradesBean(in);
        }

        @Override
        public GetCourseGradesBean[] newArray(int size) {
            return new GetCourseGradesBean[size];
        }
    };
}
