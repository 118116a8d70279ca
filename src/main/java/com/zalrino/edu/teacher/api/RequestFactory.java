/*
 * Gives callers one place to obtain endpoint objects. Each static method builds a new instance of
 * one endpoint class with its no-argument constructor and returns it. Nothing is cached and the
 * class holds no fields, so two calls never return the same object and the order of calls makes no
 * difference here. Some methods return types ending in Request and others types ending in Api, but
 * all are created the same way.
 */
package com.zalrino.edu.teacher.api;

import com.zalrino.edu.teacher.api.endpoint.AbortOrderApi;
import com.zalrino.edu.teacher.api.endpoint.AcceptOrderApi;
import com.zalrino.edu.teacher.api.endpoint.AdImgsApi;
import com.zalrino.edu.teacher.api.endpoint.AliPowerApi;
import com.zalrino.edu.teacher.api.endpoint.AppConfigApi;
import com.zalrino.edu.teacher.api.endpoint.AppriseLabelApi;
import com.zalrino.edu.teacher.api.endpoint.AppriseOrderApi;
import com.zalrino.edu.teacher.api.endpoint.AuditingWithdrawApi;
import com.zalrino.edu.teacher.api.endpoint.BindAlipayApi;
import com.zalrino.edu.teacher.api.endpoint.BindAlipayInfoApi;
import com.zalrino.edu.teacher.api.endpoint.CheckSmsCodeApi;
import com.zalrino.edu.teacher.api.endpoint.CompleteOrderApi;
import com.zalrino.edu.teacher.api.endpoint.CourseGradesApi;
import com.zalrino.edu.teacher.api.endpoint.DealOrderApi;
import com.zalrino.edu.teacher.api.endpoint.EducationApi;
import com.zalrino.edu.teacher.api.endpoint.LogoutApi;
import com.zalrino.edu.teacher.api.endpoint.MessageListApi;
import com.zalrino.edu.teacher.api.endpoint.NewsListRequest;
import com.zalrino.edu.teacher.api.endpoint.NotifyParentApi;
import com.zalrino.edu.teacher.api.endpoint.OrderDateApi;
import com.zalrino.edu.teacher.api.endpoint.OrderDetailRequest;
import com.zalrino.edu.teacher.api.endpoint.OrderListRequest;
import com.zalrino.edu.teacher.api.endpoint.ReOrderRequest;
import com.zalrino.edu.teacher.api.endpoint.SetLaserApi;
import com.zalrino.edu.teacher.api.endpoint.SetMessageStateApi;
import com.zalrino.edu.teacher.api.endpoint.SetPasswordApi;
import com.zalrino.edu.teacher.api.endpoint.SetSecPassApi;
import com.zalrino.edu.teacher.api.endpoint.SetTeachAuthApi;
import com.zalrino.edu.teacher.api.endpoint.SetUserInfoApi;
import com.zalrino.edu.teacher.api.endpoint.SetUserPhoneApi;
import com.zalrino.edu.teacher.api.endpoint.SetWithdrawApi;
import com.zalrino.edu.teacher.api.endpoint.SetWorkStateApi;
import com.zalrino.edu.teacher.api.endpoint.SmsCodeRequest;
import com.zalrino.edu.teacher.api.endpoint.SubmitAuthApi;
import com.zalrino.edu.teacher.api.endpoint.TeacherAuthRequest;
import com.zalrino.edu.teacher.api.endpoint.TeacherRankRequest;
import com.zalrino.edu.teacher.api.endpoint.TeacherTimeRequest;
import com.zalrino.edu.teacher.api.endpoint.UnBindAlipayApi;
import com.zalrino.edu.teacher.api.endpoint.UpdateGradCourseApi;
import com.zalrino.edu.teacher.api.endpoint.UpdateGtApi;
import com.zalrino.edu.teacher.api.endpoint.UpdateUserPosApi;
import com.zalrino.edu.teacher.api.endpoint.UploadImageApi;
import com.zalrino.edu.teacher.api.endpoint.UserAmountApi;
import com.zalrino.edu.teacher.api.endpoint.UserAmountDetailApi;
import com.zalrino.edu.teacher.api.endpoint.UserFeedbackApi;
import com.zalrino.edu.teacher.api.endpoint.UserInfoApi;
import com.zalrino.edu.teacher.api.endpoint.UserLoginApi;
import com.zalrino.edu.teacher.api.endpoint.WithdrawRequest;
import com.zalrino.edu.teacher.api.endpoint.WorkStateApi;
import com.zalrino.edu.teacher.api.endpoint.YsyCodeApi;

/**
 * No constructor is declared, so the default public one exists even though every member is static.
 */
public class RequestFactory {
    /**
     * Returns a fresh object on each call. A caller that needs the same instance again must keep
     * the returned reference.
     */
    public static UserLoginApi userLogin() {
        return new UserLoginApi();
    }

    public static SetPasswordApi setPassword() {
        return new SetPasswordApi();
    }

    public static SetUserInfoApi setUserInfo() {
        return new SetUserInfoApi();
    }

    public static SetWorkStateApi setWorkState() {
        return new SetWorkStateApi();
    }

    public static SetUserPhoneApi setUserPhone() {
        return new SetUserPhoneApi();
    }

    public static UpdateGradCourseApi updateGradCourse() {
        return new UpdateGradCourseApi();
    }

    public static DealOrderApi dealOrder() {
        return new DealOrderApi();
    }

    public static CompleteOrderApi completeOrder() {
        return new CompleteOrderApi();
    }

    public static MessageListApi messageList() {
        return new MessageListApi();
    }

    public static AdImgsApi adImgs() {
        return new AdImgsApi();
    }

    public static SmsCodeRequest smsCode() {
        return new SmsCodeRequest();
    }

    public static CheckSmsCodeApi checkSmsCode() {
        return new CheckSmsCodeApi();
    }

    public static CourseGradesApi courseGrades() {
        return new CourseGradesApi();
    }

    /**
     * Returns the same type as newsList2: both build a new NewsListRequest.
     */
    public static NewsListRequest newsList() {
        return new NewsListRequest();
    }

    public static UpdateUserPosApi updateUserPos() {
        return new UpdateUserPosApi();
    }

    public static LogoutApi logout() {
        return new LogoutApi();
    }

    public static UpdateGtApi updateGt() {
        return new UpdateGtApi();
    }

    public static UserFeedbackApi userFeedback() {
        return new UserFeedbackApi();
    }

    public static UserAmountApi userAmount() {
        return new UserAmountApi();
    }

    public static UserAmountDetailApi userAmountDetail() {
        return new UserAmountDetailApi();
    }

    public static YsyCodeApi ysyCode() {
        return new YsyCodeApi();
    }

    public static OrderListRequest orderList() {
        return new OrderListRequest();
    }

    /**
     * Identical to newsList: a new NewsListRequest each call.
     */
    public static NewsListRequest newsList2() {
        return new NewsListRequest();
    }

    public static TeacherTimeRequest teacherTime() {
        return new TeacherTimeRequest();
    }

    public static TeacherRankRequest teacherRank() {
        return new TeacherRankRequest();
    }

    public static UserInfoApi userInfo() {
        return new UserInfoApi();
    }

    public static UploadImageApi uploadImage() {
        return new UploadImageApi();
    }

    public static ReOrderRequest reOrder() {
        return new ReOrderRequest();
    }

    public static OrderDetailRequest orderDetail() {
        return new OrderDetailRequest();
    }

    public static SetTeachAuthApi setTeachAuth() {
        return new SetTeachAuthApi();
    }

    public static WorkStateApi workState() {
        return new WorkStateApi();
    }

    public static TeacherAuthRequest teacherAuth() {
        return new TeacherAuthRequest();
    }

    public static SubmitAuthApi submitAuth() {
        return new SubmitAuthApi();
    }

    public static EducationApi education() {
        return new EducationApi();
    }

    public static AcceptOrderApi acceptOrder() {
        return new AcceptOrderApi();
    }

    public static NotifyParentApi notifyParent() {
        return new NotifyParentApi();
    }

    public static AppriseOrderApi appriseOrder() {
        return new AppriseOrderApi();
    }

    public static SetLaserApi setLaser() {
        return new SetLaserApi();
    }

    public static OrderDateApi orderDate() {
        return new OrderDateApi();
    }

    public static AppriseLabelApi appriseLabel() {
        return new AppriseLabelApi();
    }

    public static SetMessageStateApi setMessageState() {
        return new SetMessageStateApi();
    }

    public static AppConfigApi appConfig() {
        return new AppConfigApi();
    }

    public static AbortOrderApi abortOrder() {
        return new AbortOrderApi();
    }

    public static SetSecPassApi setSecPass() {
        return new SetSecPassApi();
    }

    public static AliPowerApi aliPower() {
        return new AliPowerApi();
    }

    public static BindAlipayApi bindAlipay() {
        return new BindAlipayApi();
    }

    public static BindAlipayInfoApi bindAlipayInfo() {
        return new BindAlipayInfoApi();
    }

    public static UnBindAlipayApi unBindAlipay() {
        return new UnBindAlipayApi();
    }

    public static SetWithdrawApi setWithdraw() {
        return new SetWithdrawApi();
    }

    public static AuditingWithdrawApi auditingWithdraw() {
        return new AuditingWithdrawApi();
    }

    public static WithdrawRequest withdraw() {
        return new WithdrawRequest();
    }
}
