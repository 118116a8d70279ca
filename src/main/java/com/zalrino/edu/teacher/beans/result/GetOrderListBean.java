/*
 * Describes one row of an order list: ids, state, names, time strings, student picture, cost and
 * teacher rating, each behind a plain getter and setter. It implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, so a multi-type list adapter can ask each item for its view type.
 * Every instance answers with the same type, so all rows share one layout.
 */
package com.zalrino.edu.teacher.beans.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Values are only stored and returned. Nothing relates one field to another; for example, an
 * EndTime earlier than StartTime is accepted as is.
 */
public class GetOrderListBean implements MultiItemEntity {

    private String OrderId;  // 订单id
    private int OrderState;  // 订单状态
    private String DeviceName;  // 设备名称
    private String GradeName;  // 年级名称
    private String Course;  // 学科名称
    private String CreateTime;  // 下单时间
    private String ReciveTime;  // 接单时间
    private String StartTime;  // 开始上课时间
    private String EndTime;  // 结束上课时间
    private String StudentName;  // 学徒姓名
    private String StudentPic;  // 学徒头像
    /**
     * OrderCost and TeacherStar are doubles, so a star value such as 4.5 keeps its fraction.
     * OrderState, by contrast, is an int.
     */
    private double OrderCost;  // 订单费用
    private String TeacherName;  // 学长姓名（老师姓名）
    private double TeacherStar;  // 学长星级（老师星级）

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public int getOrderState() {
        return OrderState;
    }

    public void setOrderState(int OrderState) {
        this.OrderState = OrderState;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String DeviceName) {
        this.DeviceName = DeviceName;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String GradeName) {
        this.GradeName = GradeName;
    }

    public String getCourse() {
        return Course;
    }

    public void setCourse(String Course) {
        this.Course = Course;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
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

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }

    public String getStudentPic() {
        return StudentPic;
    }

    public void setStudentPic(String StudentPic) {
        this.StudentPic = StudentPic;
    }

    public double getOrderCost() {
        return OrderCost;
    }

    public void setOrderCost(double OrderCost) {
        this.OrderCost = OrderCost;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public double getTeacherStar() {
        return TeacherStar;
    }

    public void setTeacherStar(double TeacherStar) {
        this.TeacherStar = TeacherStar;
    }

    /**
     * Returns a fixed 0 for every item, whatever OrderState or any other field holds. The adapter
     * therefore maps every row to the layout registered for type 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
