/*
 * Holds the full record of one order as plain mutable state: time strings, grade and course names,
 * a state code, price, cost and text, plus nested Apprise, student, parent and device beans.
 * Callers fill it through setters and read it through getters. No method checks, converts or
 * derives anything, so each getter returns exactly the last value set. Nested beans and lists are
 * stored by reference, so the outer bean shares them with whoever built them. Unset object fields
 * stay null and unset numeric fields stay zero, so readers must handle both.
 */
package com.zalrino.edu.teacher.beans.result;

import java.util.List;

/**
 * Each getter and setter pair reads or writes only its own field. Keep that one-to-one pairing
 * when adding a field, using the same capitalized spelling.
 */
public class GetOrderDetailBean {

    /**
     * All time values are kept as plain strings and nothing here parses them, so comparing or
     * ordering times is left to the caller.
     */
    private String CreateTime;
    private String GradName;
    private String CourseName;
    private String OrderSid;
    private String ReciveTime;
    private String StartTime;
    private String CompleteTime;
    /**
     * OrderState is a raw int with no range check. A bean whose setter was never called reports 0,
     * which callers cannot tell apart from a real state of 0.
     */
    private int OrderState;
    /**
     * Price and cost are separate doubles and neither is computed from the other. As binary
     * floating point, a value such as 0.1 is not stored exactly, so sums over many orders can
     * drift by tiny fractions.
     */
    private double OrderPrice;
    private double OrderCost;
    private String OrderText;
    /**
     * The four nested beans are null until their setters run. Each getter hands back the very
     * instance that was stored, so changes made through a returned bean show up here too.
     */
    private AppriseBean Apprise;
    private StudentBean Student;
    private ParentBean Parent;
    private DeviceBean Device;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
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

    public String getOrderSid() {
        return OrderSid;
    }

    public void setOrderSid(String OrderSid) {
        this.OrderSid = OrderSid;
    }

    public String getReciveTime() {
        return ReciveTime;
    }

    public void setReciveTime(String ReciveTime) {
        this.ReciveTime = ReciveTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getCompleteTime() {
        return CompleteTime;
    }

    public void setCompleteTime(String CompleteTime) {
        this.CompleteTime = CompleteTime;
    }

    public int getOrderState() {
        return OrderState;
    }

    public void setOrderState(int OrderState) {
        this.OrderState = OrderState;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public void setOrderPrice(double OrderPrice) {
        this.OrderPrice = OrderPrice;
    }

    public double getOrderCost() {
        return OrderCost;
    }

    public void setOrderCost(double OrderCost) {
        this.OrderCost = OrderCost;
    }

    public String getOrderText() {
        return OrderText;
    }

    public void setOrderText(String OrderText) {
        this.OrderText = OrderText;
    }

    public AppriseBean getApprise() {
        return Apprise;
    }

    public void setApprise(AppriseBean Apprise) {
        this.Apprise = Apprise;
    }

    public StudentBean getStudent() {
        return Student;
    }

    public void setStudent(StudentBean Student) {
        this.Student = Student;
    }

    public ParentBean getParent() {
        return Parent;
    }

    public void setParent(ParentBean Parent) {
        this.Parent = Parent;
    }

    public DeviceBean getDevice() {
        return Device;
    }

    public void setDevice(DeviceBean Device) {
        this.Device = Device;
    }

    /**
     * Static nested class, so a StudentBean can be created and filled without an outer
     * GetOrderDetailBean instance.
     */
    public static class StudentBean {

        private String StuName;
        /**
         * StuSex is a bare int with no named constants here, and an unset value reads as 0.
         */
        private int StuSex;
        private String StuBirthDate;
        private String StuGradeName;
        private String StuId;
        private String StuPic;
        private String StuGradSid;
        private String StuAreaName;
        private String StuSchoolName;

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

        public String getStuBirthDate() {
            return StuBirthDate;
        }

        public void setStuBirthDate(String StuBirthDate) {
            this.StuBirthDate = StuBirthDate;
        }

        public String getStuGradeName() {
            return StuGradeName;
        }

        public void setStuGradeName(String StuGradeName) {
            this.StuGradeName = StuGradeName;
        }

        public String getStuId() {
            return StuId;
        }

        public void setStuId(String StuId) {
            this.StuId = StuId;
        }

        public String getStuPic() {
            return StuPic;
        }

        public void setStuPic(String StuPic) {
            this.StuPic = StuPic;
        }

        public String getStuGradSid() {
            return StuGradSid;
        }

        public void setStuGradSid(String StuGradSid) {
            this.StuGradSid = StuGradSid;
        }

        public String getStuAreaName() {
            return StuAreaName;
        }

        public void setStuAreaName(String StuAreaName) {
            this.StuAreaName = StuAreaName;
        }

        public String getStuSchoolName() {
            return StuSchoolName;
        }

        public void setStuSchoolName(String StuSchoolName) {
            this.StuSchoolName = StuSchoolName;
        }
    }

    /**
     * Four string fields and nothing else; any of them may be null if its setter was never called.
     */
    public static class ParentBean {

        private String Sid;
        private String HeaderUri;
        private String UserPhone;
        private String UserName;

        public String getSid() {
            return Sid;
        }

        public void setSid(String Sid) {
            this.Sid = Sid;
        }

        public String getHeaderUri() {
            return HeaderUri;
        }

        public void setHeaderUri(String HeaderUri) {
            this.HeaderUri = HeaderUri;
        }

        public String getUserPhone() {
            return UserPhone;
        }

        public void setUserPhone(String UserPhone) {
            this.UserPhone = UserPhone;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }

    public static class DeviceBean {

        private String DeviceName;
        /**
         * DevicePic is typed Object, so any value can be stored. A caller must check its runtime
         * type before casting, since a cast to String throws ClassCastException if something else
         * was stored.
         */
        private Object DevicePic;
        private String DeviceSid;
        private String DeviceSn;

        public String getDeviceName() {
            return DeviceName;
        }

        public void setDeviceName(String DeviceName) {
            this.DeviceName = DeviceName;
        }

        public Object getDevicePic() {
            return DevicePic;
        }

        public void setDevicePic(Object DevicePic) {
            this.DevicePic = DevicePic;
        }

        public String getDeviceSid() {
            return DeviceSid;
        }

        public void setDeviceSid(String DeviceSid) {
            this.DeviceSid = DeviceSid;
        }

        public String getDeviceSn() {
            return DeviceSn;
        }

        public void setDeviceSn(String DeviceSn) {
            this.DeviceSn = DeviceSn;
        }
    }

    /**
     * Two int codes, a free text and a list of label strings, each kept exactly as set.
     */
    public static class AppriseBean {

        private int AppriseStart;
        private String AppriseText;
        private int AppriseType;
        /**
         * The label list is stored and returned as the same reference with no copy. It is null
         * until set, so check for null before iterating; edits made through the returned list
         * change this bean.
         */
        private List<String> AppriseLabel;

        public int getAppriseStart() {
            return AppriseStart;
        }

        public void setAppriseStart(int AppriseStart) {
            this.AppriseStart = AppriseStart;
        }

        public String getAppriseText() {
            return AppriseText;
        }

        public void setAppriseText(String AppriseText) {
            this.AppriseText = AppriseText;
        }

        public int getAppriseType() {
            return AppriseType;
        }

        public void setAppriseType(int AppriseType) {
            this.AppriseType = AppriseType;
        }

        public List<String> getAppriseLabel() {
            return AppriseLabel;
        }

        public void setAppriseLabel(List<String> AppriseLabel) {
            this.AppriseLabel = AppriseLabel;
        }
    }
}
