/*
 * Gives callers one static method per teacher-side API request, and each method builds a new
 * request object of the matching class from the impl package. The class has no fields and no
 * method takes arguments, so every call yields a distinct instance and two callers never share
 * one. Setting up and sending the request happen on the returned object, outside this class.
 */
package com.zalrino.edu.teacher.http;

import com.zalrino.edu.teacher.http.impl.AcceptOrderHttp;
import com.zalrino.edu.teacher.http.impl.AppriseOrderHttp;
import com.zalrino.edu.teacher.http.impl.CheckSMSCodeHttp;
import com.zalrino.edu.teacher.http.impl.CompleteOrderHttp;
import com.zalrino.edu.teacher.http.impl.DealOrderHttp;
import com.zalrino.edu.teacher.http.impl.ForgetPwdHttp;
import com.zalrino.edu.teacher.http.impl.GetAdImgsHttp;
import com.zalrino.edu.teacher.http.impl.GetAllGradesHttp;
import com.zalrino.edu.teacher.http.impl.GetCourseGradesHttp;
import com.zalrino.edu.teacher.http.impl.GetEducationHttp;
import com.zalrino.edu.teacher.http.impl.GetMessageListHttp;
import com.zalrino.edu.teacher.http.impl.GetNewsHttp;
import com.zalrino.edu.teacher.http.impl.GetOrderDetailHttp;
import com.zalrino.edu.teacher.http.impl.GetOrderListHttp;
import com.zalrino.edu.teacher.http.impl.GetReOrderHttp;
import com.zalrino.edu.teacher.http.impl.GetSMSCodeHttp;
import com.zalrino.edu.teacher.http.impl.GetTeacherAuthHttp;
import com.zalrino.edu.teacher.http.impl.GetTeacherRankHttp;
import com.zalrino.edu.teacher.http.impl.GetTeacherTimeHttp;
import com.zalrino.edu.teacher.http.impl.GetUserAmountHttp;
import com.zalrino.edu.teacher.http.impl.GetUserAmtDetailHttp;
import com.zalrino.edu.teacher.http.impl.GetUserInfoHttp;
import com.zalrino.edu.teacher.http.impl.GetWorkStateHttp;
import com.zalrino.edu.teacher.http.impl.GetYSYCodeHttp;
import com.zalrino.edu.teacher.http.impl.IgnoreOrderHttp;
import com.zalrino.edu.teacher.http.impl.LogoutHttp;
import com.zalrino.edu.teacher.http.impl.NotifyParentHttp;
import com.zalrino.edu.teacher.http.impl.SetPasswordHttp;
import com.zalrino.edu.teacher.http.impl.SetTeachAuthHttp;
import com.zalrino.edu.teacher.http.impl.SetUserIDHttp;
import com.zalrino.edu.teacher.http.impl.SetUserInfoHttp;
import com.zalrino.edu.teacher.http.impl.SetUserPhoneHttp;
import com.zalrino.edu.teacher.http.impl.SetWorkStateHttp;
import com.zalrino.edu.teacher.http.impl.SubmitAuthHttp;
import com.zalrino.edu.teacher.http.impl.TestPushHttp;
import com.zalrino.edu.teacher.http.impl.UpdateGTHttp;
import com.zalrino.edu.teacher.http.impl.UpdateGradCourseHttp;
import com.zalrino.edu.teacher.http.impl.UpdateUserPosHttp;
import com.zalrino.edu.teacher.http.impl.UploadImgeHttp;
import com.zalrino.edu.teacher.http.impl.UserFeedbackHttp;
import com.zalrino.edu.teacher.http.impl.UserLoginHttp;

/**
 *
 * 类描述：Http接口创建工厂
 *
 */
public class HttpFactory {

    //教师端登录
    public static UserLoginHttp login() {
        // Nothing is cached: each login call builds a fresh UserLoginHttp, so an object used for
        // an earlier login is never handed out again.
        return new UserLoginHttp();
    }
    //教师端 设置密码
    public static SetPasswordHttp setPassword() {
        // Two calls to setPassword give two separate SetPasswordHttp objects, so callers can
        // prepare them independently.
        return new SetPasswordHttp();
    }
    //教师端 设置用户信息
    public static SetUserInfoHttp setUserInfo() {
        return new SetUserInfoHttp();
    }
    //教师端 设置用户工作状态
    public static SetWorkStateHttp setWorkState() {
        return new SetWorkStateHttp();
    }
    //教师端 更新绑定手机号
    public static SetUserPhoneHttp setUserPhone() {
        return new SetUserPhoneHttp();
    }
    //教师端 更新用户ID
    public static SetUserIDHttp setUserID() {
        // setUserID and setUserPhone build different classes, so changing the bound ID and
        // changing the phone number are separate requests.
        return new SetUserIDHttp();
    }
    //教师端 更新用户教授课程和年级
    public static UpdateGradCourseHttp updateGradCourse() {
        return new UpdateGradCourseHttp();
    }
    //教师端 查阅(抢单)
    public static DealOrderHttp dealOrder() {
        // DealOrderHttp is a different class from AcceptOrderHttp (acceptOrder), CompleteOrderHttp
        // (completeOrder) and IgnoreOrderHttp (ignoreOrder); each order action gets its own
        // request type.
        return new DealOrderHttp();
    }
    //教师端 完成订单
    public static CompleteOrderHttp completeOrder() {
        return new CompleteOrderHttp();
    }
    //教师端 消息列表
    public static GetMessageListHttp getMessageList() {
        return new GetMessageListHttp();
    }
    //教师端 获取启动广告等广告图片
    public static GetAdImgsHttp getAdImgs() {
        return new GetAdImgsHttp();
    }
    //教师端 获取短信验证码
    public static GetSMSCodeHttp getSMSCode() {
        return new GetSMSCodeHttp();
    }
    //教师端 校验短信验证码
    public static CheckSMSCodeHttp checkSMSCode() {
        return new CheckSMSCodeHttp();
    }
    //教师端 获取学段所包含的年级
    public static GetCourseGradesHttp getCourseGrades() {
        return new GetCourseGradesHttp();
    }
    //教师端 获取所有年级列表
    public static GetAllGradesHttp getAllGrades() {
        return new GetAllGradesHttp();
    }
    //教师端 获取最新咨询
    public static GetNewsHttp setNews() {
        // setNews builds the same GetNewsHttp type that getNews returns further down; each of the
        // two still gives its own new object.
        return new GetNewsHttp();
    }
    //教师端上传用户地理位置信息/版本信息
    public static UpdateUserPosHttp updateUserPos() {
        return new UpdateUserPosHttp();
    }
    //教师端 忘记密码
    public static ForgetPwdHttp forgetPwd() {
        return new ForgetPwdHttp();
    }
    //教师端 退出登录
    public static LogoutHttp logout() {
        return new LogoutHttp();
    }
    //教师端 上传用户个推标识符
    public static UpdateGTHttp updateGT() {
        return new UpdateGTHttp();
    }
    //教师端 意见反馈
    public static UserFeedbackHttp userFeedback() {
        return new UserFeedbackHttp();
    }
    //教师端 查询用户余额
    public static GetUserAmountHttp getUserAmount() {
        return new GetUserAmountHttp();
    }
    //教师端 查询用户余额明细
    public static GetUserAmtDetailHttp getUserAmtDetail() {
        return new GetUserAmtDetailHttp();
    }
    //教师端 获取语思源教材授权码
    public static GetYSYCodeHttp getYSYCodeHttp() {
        // The method name keeps the Http suffix, getYSYCodeHttp, unlike the other factory methods,
        // so callers must use that exact name.
        return new GetYSYCodeHttp();
    }
    //教师端 订单列表
    public static GetOrderListHttp getOrderList() {
        return new GetOrderListHttp();
    }
    //教师端 获取最新疑难订单
    public static GetNewsHttp getNews() {
        return new GetNewsHttp();
    }
    //教师端 最近一周上课时间
    public static GetTeacherTimeHttp getTeacherTime() {
        return new GetTeacherTimeHttp();
    }
    //教师端 获取老师听课排名
    public static GetTeacherRankHttp getTeacherRank() {
        return new GetTeacherRankHttp();
    }
    //教师端 获取用户信息
    public static GetUserInfoHttp getUserInfo() {
        // getUserInfo and getWorkState read data, while setUserInfo and setWorkState above build
        // the matching write requests as separate classes.
        return new GetUserInfoHttp();
    }
    //教师端 上传图片
    public static UploadImgeHttp uploadImge() {
        return new UploadImgeHttp();
    }
    //教师端 辅导报告
    public static GetReOrderHttp getReOrder() {
        return new GetReOrderHttp();
    }
    //教师端 查询订单信息
    public static GetOrderDetailHttp getOrderDetail() {
        return new GetOrderDetailHttp();
    }
    //教师端 提交教师认证
    public static SetTeachAuthHttp setTeachAuth() {
        // setTeachAuth, getTeacherAuth and submitAuth each build a distinct class, so reading,
        // submitting and uploading teacher certification are three separate requests.
        return new SetTeachAuthHttp();
    }
    //教师端 获取用户工作状态
    public static GetWorkStateHttp getWorkState() {
        return new GetWorkStateHttp();
    }
    //教师端 获取教师认证
    public static GetTeacherAuthHttp getTeacherAuth() {
        return new GetTeacherAuthHttp();
    }
    //上传认证
    public static SubmitAuthHttp submitAuth() {
        return new SubmitAuthHttp();
    }
    //教育背景
    public static GetEducationHttp getEducation() {
        return new GetEducationHttp();
    }
    //教师端 接单
    public static AcceptOrderHttp acceptOrder() {
        // Accepting an order has its own class apart from dealOrder's, so the two steps are issued
        // as separate requests.
        return new AcceptOrderHttp();
    }
    //教师端 推送测试
    public static TestPushHttp testPush() {
        return new TestPushHttp();
    }
    //教师端 忽略订单
    public static IgnoreOrderHttp ignoreOrder() {
        return new IgnoreOrderHttp();
    }
    //教师端 发送提醒
    public static NotifyParentHttp notifyParent() {
        return new NotifyParentHttp();
    }
    //教师端 订单评价
    public static AppriseOrderHttp appriseOrder() {
        // The last factory method; a new request type is added by importing its class and adding
        // one more method shaped like this one.
        return new AppriseOrderHttp();
    }


}
