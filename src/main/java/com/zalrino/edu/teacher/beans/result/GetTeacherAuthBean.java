/*
 * Carries a teacher's authentication record (a state code, several document and personal strings,
 * and a list of grade and course pairs) and makes it Parcelable so it can pass through an Android
 * Parcel. writeToParcel writes the fields in one fixed order, and the Parcel constructor reads
 * them back in that same order. The nested GradCoursesBean does the same for its three strings.
 * The CREATOR fields on both classes are what the framework calls to rebuild instances. readList
 * uses GradCoursesBean's class loader to reach that class's CREATOR for each list element.
 */
package com.zalrino.edu.teacher.beans.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The public no-argument constructor leaves every string null, State at 0 and GradCourses null.
 * The fields only take values through setters or the Parcel constructor.
 */
public class GetTeacherAuthBean implements Parcelable {

    private String Sid;
    private int State;
    private String OtherPaper1;
    private String OtherPaper2;
    private String OtherPaper3;
    private String OtherPaper4;
    private String TeachEligiUri;
    private String TeachAward;
    private String TeachDegree;
    private String TeachEligi;
    private String TeachShcool;
    private String TeachStWkTi;
    private String TeachTitleUri;
    private String UserIdPsUri;
    private String UserRname;
    private String UserRsur;
    private String UserIdnum;

    /**
     * The only collection field. It is stored and returned by reference, and after a Parcel round
     * trip it is always a fresh ArrayList rather than null.
     */
    private List<GradCoursesBean> GradCourses;

    public String getSid() {
        return Sid;
    }

    public void setSid(String Sid) {
        this.Sid = Sid;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getOtherPaper1() {
        return OtherPaper1;
    }

    public void setOtherPaper1(String OtherPaper1) {
        this.OtherPaper1 = OtherPaper1;
    }

    public String getOtherPaper2() {
        return OtherPaper2;
    }

    public void setOtherPaper2(String OtherPaper2) {
        this.OtherPaper2 = OtherPaper2;
    }

    public String getOtherPaper3() {
        return OtherPaper3;
    }

    public void setOtherPaper3(String OtherPaper3) {
        this.OtherPaper3 = OtherPaper3;
    }

    public String getOtherPaper4() {
        return OtherPaper4;
    }

    public void setOtherPaper4(String OtherPaper4) {
        this.OtherPaper4 = OtherPaper4;
    }

    public String getTeachEligiUri() {
        return TeachEligiUri;
    }

    public void setTeachEligiUri(String TeachEligiUri) {
        this.TeachEligiUri = TeachEligiUri;
    }

    public String getTeachAward() {
        return TeachAward;
    }

    public void setTeachAward(String TeachAward) {
        this.TeachAward = TeachAward;
    }

    public String getTeachDegree() {
        return TeachDegree;
    }

    public void setTeachDegree(String TeachDegree) {
        this.TeachDegree = TeachDegree;
    }

    public String getTeachEligi() {
        return TeachEligi;
    }

    public void setTeachEligi(String TeachEligi) {
        this.TeachEligi = TeachEligi;
    }

    public String getTeachShcool() {
        return TeachShcool;
    }

    public void setTeachShcool(String TeachShcool) {
        this.TeachShcool = TeachShcool;
    }

    public String getTeachStWkTi() {
        return TeachStWkTi;
    }

    public void setTeachStWkTi(String TeachStWkTi) {
        this.TeachStWkTi = TeachStWkTi;
    }

    public String getTeachTitleUri() {
        return TeachTitleUri;
    }

    public void setTeachTitleUri(String TeachTitleUri) {
        this.TeachTitleUri = TeachTitleUri;
    }

    public String getUserIdPsUri() {
        return UserIdPsUri;
    }

    public void setUserIdPsUri(String UserIdPsUri) {
        this.UserIdPsUri = UserIdPsUri;
    }

    public String getUserRname() {
        return UserRname;
    }

    public void setUserRname(String UserRname) {
        this.UserRname = UserRname;
    }

    public String getUserRsur() {
        return UserRsur;
    }

    public void setUserRsur(String UserRsur) {
        this.UserRsur = UserRsur;
    }

    public String getUserIdnum() {
        return UserIdnum;
    }

    public void setUserIdnum(String UserIdnum) {
        this.UserIdnum = UserIdnum;
    }

    public List<GradCoursesBean> getGradCourses() {
        return GradCourses;
    }

    public void setGradCourses(List<GradCoursesBean> GradCourses) {
        this.GradCourses = GradCourses;
    }

    /**
     * writeList stores each list element as a Parcelable value: its class name, then whatever its
     * writeToParcel writes. That is why this nested class implements Parcelable and carries its
     * own CREATOR.
     */
    public static class GradCoursesBean implements Parcelable {
        private String Sid;
        private String GradName;
        private String CourseName;

        public String getSid() {
            return Sid;
        }

        public void setSid(String Sid) {
            this.Sid = Sid;
        }

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String CourseName) {
            this.CourseName = CourseName;
        }

        public String getGradName() {
            return GradName;
        }

        public void setGradName(String gradName) {
            GradName = gradName;
        }

        /**
         * Returns 0 because none of the three string fields holds a file descriptor, the special
         * content this flag exists to report.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes Sid, CourseName, GradName in that order, which differs from the field declaration
         * order. The Parcel constructor must read in exactly this order, because a Parcel carries
         * no field names; swapping two reads would silently put the course name into GradName.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Sid);
            dest.writeString(this.CourseName);
            dest.writeString(this.GradName);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor, so this
         * empty one is what keeps new GradCoursesBean() compiling for code that fills instances
         * through setters.
         */
        public GradCoursesBean() {
        }

        /**
         * Reads the three strings in write order; a string written as null comes back as null.
         */
        protected GradCoursesBean(Parcel in) {
            this.Sid = in.readString();
            this.CourseName = in.readString();
            this.GradName = in.readString();
        }

        /**
         * The framework looks up a public static final field named CREATOR, so renaming it or
         * making it non-static stops instances from being recreated.
         */
        public static final Creator<GradCoursesBean> CREATOR = new Creator<GradCoursesBean>() {
            @Override
            public GradCoursesBean createFromParcel(Parcel source) {
                return new GradCoursesBean(source);
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            @Override
            public GradCoursesBean[] newArray(int size) {
                return new GradCoursesBean[size];
            }
        };
    }

    /**
     * Kept for the same reason as the nested empty constructor: the Parcel constructor would
     * otherwise leave the class without a no-argument constructor.
     */
    public GetTeacherAuthBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * State is written with writeInt between Sid and the first paper string, and GradCourses is
     * written last. Every position must match a read in the Parcel constructor, so a new field
     * needs a write and a read at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Sid);
        dest.writeInt(this.State);
        dest.writeString(this.OtherPaper1);
        dest.writeString(this.OtherPaper2);
        dest.writeString(this.OtherPaper3);
        dest.writeString(this.OtherPaper4);
        dest.writeString(this.TeachEligiUri);
        dest.writeString(this.TeachAward);
        dest.writeString(this.TeachDegree);
        dest.writeString(this.TeachEligi);
        dest.writeString(this.TeachShcool);
        dest.writeString(this.TeachStWkTi);
        dest.writeString(this.TeachTitleUri);
        dest.writeString(this.UserIdPsUri);
        dest.writeString(this.UserRname);
        dest.writeString(this.UserRsur);
        dest.writeString(this.UserIdnum);
        dest.writeList(this.GradCourses);
    }

    /**
     * Mirrors writeToParcel step for step: Sid, State, the four OtherPaper strings, the Teach
     * strings, the User strings, and finally the list.
     */
    protected GetTeacherAuthBean(Parcel in) {
        this.Sid = in.readString();
        this.State = in.readInt();
        this.OtherPaper1 = in.readString();
        this.OtherPaper2 = in.readString();
        this.OtherPaper3 = in.readString();
        this.OtherPaper4 = in.readString();
        this.TeachEligiUri = in.readString();
        this.TeachAward = in.readString();
        this.TeachDegree = in.readString();
        this.TeachEligi = in.readString();
        this.TeachShcool = in.readString();
        this.TeachStWkTi = in.readString();
        this.TeachTitleUri = in.readString();
        this.UserIdPsUri = in.readString();
        this.UserRname = in.readString();
        this.UserRsur = in.readString();
        this.UserIdnum = in.readString();
        // A new ArrayList is created first because readList adds into an existing list instead of
        // returning one. This also means GradCourses is never null after reading.
        this.GradCourses = new ArrayList<>();
        // GradCoursesBean's class loader is passed so that each class name written by writeList
        // can be resolved to its CREATOR. A loader that cannot see that class makes the read fail.
        in.readList(this.GradCourses, GradCoursesBean.class.getClassLoader());
    }

    /**
     * Delegates to the protected Parcel constructor; the framework calls this to rebuild the outer
     * bean.
     */
    public static final Creator<GetTeacherAuthBean> CREATOR = new Creator<GetTeacherAuthBean>() {
        @Override
        public GetTeacherAuthBean createFromParcel(Parcel source) {
            return new GetTeacherAuthBean(source);
        }

        @Override
        public GetTeacherAuthBean[] newArray(int size) {
            return new GetTeacherAuthBean[size];
        }
    };
}
