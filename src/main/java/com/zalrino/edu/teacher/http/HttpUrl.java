package com.zalrino.edu.teacher.http;

/**
 *
 * 类描述：请求Url
 *
 */
public class HttpUrl {
    //===========================================================教师端==============================================================
    //教师端 登录
    public static final String HTTP_USER_LOGIN = "ls/UserLogin";
    //教师端 忘记密码
    public static final String HTTP_FORGET_PWD = "ls/ForgetPwd";
    //教师端 更新用户ID
    public static final String HTTP_SET_USER_ID = "ls/SetUserID";
    //教师端 获取验证码
    public static final String HTTP_GET_SMS_CODE = "zx/GetSMSCode";
    //教师端 验证验证码
    public static final String HTTP_CHECK_SMS_CODE = "zx/CheckSMSCode";
    //教师端 获取用户信息
    public static final String HTTP_GET_USER_INFO = "ls/GetUserInfo";
    //教师端 获取用户工作状态
    public static final String HTTP_GET_WORK_STATE = "ls/GetWorkState";
    //教师端 上传用户地理位置信息/版本信息
    public static final String HTTP_UPDATE_USER_POS = "ls/UpdateUserPos";
    //教师端 上传用户个推标识符
    public static final String HTTP_UPDATE_GT = "ls/UpdateGT";
    //教师端 退出登录
    public static final String HTTP_LOGOUT = "ls/Logout";
    //教师端 获取广告图片
    public static final String HTTP_GET_AD_IMGS = "zx/GetAdImgs";
    //教育背景
    public static final String HTTP_GET_EDUCATION = "zx/GetEducation";
    //教师端 查询用户余额
    public static final String HTTP_GET_USER_AMOUNT = "ls/GetUserAmount";
    //教师端 辅导报告
    public static final String HTTP_GET_RE_ORDER = "ls/GetReOrder";
    //教师端 接单
    public static final String HTTP_ACCEPT_ORDER = "ls/AcceptOrder";
    //教师端 获取所有年级
    public static final String HTTP_GET_ALL_GRADES = "zx/GetAllGrades";
    //教师端 获取学段所包含的年级
    public static final String HTTP_GET_COURSE_GRADES = "zx/GetCourseGrades";
    //教师端 获取老师听课排名
    public static final String HTTP_GET_TEACHER_RANK = "ls/GetTeacherRank";
    //教师端 设置用户信息
    public static final String HTTP_SET_USER_INFO = "ls/SetUserInfo";
    //教师端 查询用户余额明细
    public static final String HTTP_GET_USER_AMT_DETAIL = "ls/GetUserAmtDetail";
    //教师端 完成订单
    public static final String HTTP_COMPLETE_ORDER = "ls/CompleteOrder";
    //教师端 获取最新疑难订单
    public static final String HTTP_GET_NEWS = "zx/GetNews";
    //教师端 设置用户工作状态
    public static final String HTTP_SET_WORK_STATE = "ls/SetWorkState";
    //教师端 查看订单
    public static final String HTTP_DEAL_ORDER = "ls/DealOrder";
    //教师端 更新用户手机
    public static final String HTTP_SET_USER_PHONE = "ls/SetUserPhone";
    //教师端 最近一周上课时间
    public static final String HTTP_GET_TEACHER_TIME = "ls/GetTeacherTime";
    //教师端  更新用户教授课程和年级
    public static final String HTTP_UPDATE_GRAD_COURSE = "ls/UpdateGradCourse";
    //教师端  语思源获取加密信息
    public static final String HTTP_GET_YSY_CODE = "zx/GetYSYCode";
    //教师端  用户反馈
    public static final String HTTP_USER_FEEDBACK = "ls/UserFeedback";
    //教师端 设置密码
    public static final String HTTP_SET_PASSWORD = "ls/SetPassword";
    //教师端  订单信息
    public static final String HTTP_GET_ORDER_LIST = "ls/GetOrderList";
    //教师端  根据年级获取课程
    public static final String HTTP_GET_COURSE_BY_GRADE = "zx/GetCourseByGrade";
    //教师端 获取认证资料
    public static final String HTTP_GET_TEACHER_AUTH = "ls/GetTeacherAuth";
    //教师端 上传认证
    public static final String HTTP_SUBMIT_AUTH = "ls/SubmitAuth";
    //教师端 上传图片
    public static final String HTTP_UPLOAD_IMGE = "zx/UploadImge";
    //教师端 查询订单信息
    public static final String HTTP_GET_ORDER_DETAIL = "ls/GetOrderDetail";
    //教师端 提交教师认证
    public static final String HTTP_SET_TEACH_AUTH = "ls/SetTeachAuth";
    //教师端 消息列表
    public static final String HTTP_GET_MESSAGE_LIST = "ls/GetMessageList";
    //教师端 订单评价
    public static final String HTTP_APPRISE_ORDER = "ls/AppriseOrder";
    //教师端 发送提醒
    public static final String HTTP_NOTIFY_PARENT = "ls/NotifyParent";
    //教师端 推送测试
    public static final String HTTP_TEST_PUSH = "ls/TestPush";
    //教师端 忽略订单
    public static final String HTTP_IGNORE_ORDER = "ls/IgnoreOrder";

}
