/*
 * Stand-in for the app's backend: sign-in, SMS codes, passwords, phone, profile, certification,
 * grades/courses, work state and the small device/config endpoints.
 */
package com.zalrino.stub.server;

import com.zalrino.stub.server.StubServer.ApiException;
import com.zalrino.stub.server.StubServer.Req;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.zalrino.stub.server.StubServer.OPEN;
import static com.zalrino.stub.server.StubServer.SESSION;
import static com.zalrino.stub.server.StubServer.SESSION_OPTIONAL;
import static com.zalrino.stub.server.StubServer.bean;
import static com.zalrino.stub.server.StubState.empty;

class AccountHandlers {
    /** SetTeachAuth Key -> GetTeacherAuthBean field, from the Auth*Fragment upload(type, value) calls. */
    static final String[] AUTH_FIELDS = {"UserIdnum", "UserRsur", "UserRname", "UserIdPsUri", "TeachEligi", "TeachShcool",
            "TeachStWkTi", "TeachAward", "TeachDegree", "OtherPaper1", "OtherPaper2", "OtherPaper3", "OtherPaper4",
            "TeachEligiUri", "TeachTitleUri"};
    /** SMS types: 0 login (LoginPresenter), 1 verify the account's phone, 2 bind a new phone (ChangePhoneActivity). */
    static final int SMS_LOGIN = 0, SMS_VERIFY = 1, SMS_NEW_PHONE = 2;

    private final StubState st;
    private final StubState.Teacher t;

    AccountHandlers(StubState st) {
        this.st = st;
        this.t = st.teacher;
    }

    void register(StubServer s) {
        s.on("ls/UserLogin", OPEN, this::login);
        s.on("zx/GetSMSCode", OPEN, this::sendSms);
        s.on("zx/CheckSMSCode", OPEN, this::checkSms);
        s.on("ls/Logout", OPEN, this::logout);
        s.on("ls/SetPassword", SESSION_OPTIONAL, this::setPassword);
        s.on("ls/SetUserPhone", SESSION, this::setUserPhone);
        s.on("ls/SetSecPass", SESSION, this::setSecPass);
        s.on("ls/GetUserInfo", SESSION, this::userInfo);
        s.on("ls/SetUserInfo", SESSION, this::setUserInfo);
        s.on("ls/GetTeacherAuth", SESSION, this::teacherAuth);
        s.on("ls/SetTeachAuth", SESSION, this::setTeachAuth);
        s.on("ls/SubmitAuth", SESSION, this::submitAuth);
        s.on("zx/GetEducation", OPEN, this::educations);
        s.on("zx/GetCourseGrades", SESSION, this::courseGrades);
        s.on("ls/UpdateGradCourse", SESSION, this::updateGradCourse);
        s.on("ls/GetWorkState", SESSION, r -> bean("State", t.workState));
        s.on("ls/SetWorkState", SESSION, this::setWorkState);
        s.on("ls/UpdateUserPos", SESSION, r -> {
            t.position = r.obj();
            return true;
        });
        s.on("ls/UpdateGT", SESSION, r -> {
            t.pushCid = r.s("CID");
            return !empty(t.pushCid);
        });
        s.on("zx/GetAppConfig", OPEN, this::appConfig);
        s.on("zx/GetYSYCode", SESSION, this::ysyToken);
        s.on("ls/UserFeedback", SESSION, this::feedback);
    }

    /** {Code = md5(password or SMS code), PhoneNumber, DeviceSerialNo, LoginType: 0 password, 1 SMS code}. */
    private Object login(Req r) {
        String phone = r.s("PhoneNumber");
        String code = r.s("Code");
        if (phone == null || !phone.equals(t.phone)) {
            throw new ApiException(1001, "该手机号未注册");
        }
        if (empty(code)) {
            throw new ApiException(1004, "请输入密码或验证码");
        }
        int type = r.i("LoginType");
        if (type == 0) {
            if (!code.equalsIgnoreCase(t.password)) {
                throw new ApiException(1002, "密码错误");
            }
        } else if (type == 1) {
            if (!st.checkSms(phone, SMS_LOGIN, code, true, true)) {
                throw new ApiException(1003, "验证码错误或已过期");
            }
        } else {
            throw new ApiException(1004, "未知的登录方式");
        }
        return st.openSession(r.s("DeviceSerialNo"));
    }

    /** Prints the code to standard output, where a person reads it; the app's callbacks take true (Boolean or String). */
    private Object sendSms(Req r) {
        String phone = r.s("PhoneNumber");
        int type = r.i("SMSType");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiException(1004, "手机号格式不正确");
        }
        if (type == SMS_NEW_PHONE) {
            if (phone.equals(t.phone)) {
                throw new ApiException(1008, "该手机号已绑定当前账号");
            }
        } else if (!phone.equals(t.phone)) {
            throw new ApiException(1001, "该手机号未注册");
        }
        String code = st.issueSms(phone, type);
        System.out.println("SMS code for " + phone + ": " + code);
        return true;
    }

    /** Checks without using the code up: the next step (SetPassword, SetSecPass) sends it again. */
    private Object checkSms(Req r) {
        if (!st.checkSms(r.s("PhoneNumber"), r.i("SMSType"), r.s("SMSCode"), false, false)) {
            throw new ApiException(1003, "验证码错误或已过期");
        }
        return true;
    }

    /**
     * LogoutApi sends an empty body without AccessCode and the KS_AUTH header names no user, so the
     * request cannot say whose session ends: the session issued last (the code the app holds after
     * its latest login) is ended.
     */
    private Object logout(Req r) {
        if (st.lastIssued != null) {
            st.sessions.remove(st.lastIssued);
            st.lastIssued = null;
        }
        return true;
    }

    /**
     * {Password = md5(new password), SMSCode}. Also reached from the login screen's "forgot
     * password" (ChangePhoneActivity type 1) with no live session, so the SMS code sent to the
     * account's phone (type 1) identifies the account; a live session is not required.
     */
    private Object setPassword(Req r) {
        String password = r.s("Password");
        if (empty(password)) {
            throw new ApiException(1004, "密码不能为空");
        }
        if (!st.checkSms(t.phone, SMS_VERIFY, r.s("SMSCode"), false, true)) {
            throw new ApiException(1003, "验证码错误或已过期");
        }
        t.password = password.toLowerCase();
        return true;
    }

    /** {PhoneNumber, SMSCode (type 2, sent to the new phone)}: the next login uses the new phone. */
    private Object setUserPhone(Req r) {
        String phone = r.s("PhoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiException(1004, "手机号格式不正确");
        }
        if (!st.checkSms(phone, SMS_NEW_PHONE, r.s("SMSCode"), false, true)) {
            throw new ApiException(1003, "验证码错误或已过期");
        }
        t.phone = phone;
        return true;
    }

    /** {SMSCode (type 1), Password = md5(operating password)}. */
    private Object setSecPass(Req r) {
        String password = r.s("Password");
        if (empty(password)) {
            throw new ApiException(1004, "操作密码不能为空");
        }
        if (!st.checkSms(t.phone, SMS_VERIFY, r.s("SMSCode"), false, true)) {
            throw new ApiException(1003, "验证码错误或已过期");
        }
        t.secPassword = password.toLowerCase();
        return true;
    }

    /** GetUserInfoBean; CertState is the certification state (0 none, 1 auditing, 2 certified, 3 rejected). */
    private Object userInfo(Req r) {
        int years = -1;
        String start = t.auth.get("TeachStWkTi");
        if (!empty(start)) {
            try {
                years = Period.between(LocalDate.parse(start.trim().substring(0, 10).replace('-', '/'), StubState.DATE), LocalDate.now()).getYears();
            } catch (RuntimeException e) {
                years = -1;
            }
        }
        return bean("Sid", t.sid, "NickName", t.nickName, "UserSex", t.sex, "BirthDate", t.birthDate, "Company", t.company,
                "Jobs", t.jobs, "Sign", t.sign, "TeacherDesc", t.teacherDesc, "UserHeadPic", r.url(t.headPic),
                "EduUserSid", t.sid, "CertState", t.authState, "TeachYears", years);
    }

    /** SetUserInfoReqBean: fields left out (null) keep their value; UserName is the nickname. */
    private Object setUserInfo(Req r) {
        r.obj();
        if (r.s("UserName") != null) {
            if (empty(r.s("UserName"))) {
                throw new ApiException(1004, "昵称不能为空");
            }
            t.nickName = r.s("UserName");
        }
        t.birthDate = r.s("BirthDate") != null ? r.s("BirthDate") : t.birthDate;
        t.company = r.s("Company") != null ? r.s("Company") : t.company;
        t.jobs = r.s("Jobs") != null ? r.s("Jobs") : t.jobs;
        t.sign = r.s("Sign") != null ? r.s("Sign") : t.sign;
        t.headPic = r.s("UserHeadPic") != null ? r.s("UserHeadPic") : t.headPic;
        t.teacherDesc = r.s("TeacherDesc") != null ? r.s("TeacherDesc") : t.teacherDesc;
        return true;
    }

    /** GetTeacherAuthBean with the chosen grades/courses as GradCourses. */
    private Object teacherAuth(Req r) {
        Map<String, Object> auth = bean("Sid", t.sid, "State", t.authState);
        for (String field : AUTH_FIELDS) {
            String value = t.auth.get(field);
            auth.put(field, field.endsWith("Uri") || field.startsWith("OtherPaper") || field.equals("TeachDegree") ? r.url(value) : value);
        }
        List<Object> gradCourses = new ArrayList<>();
        for (String sid : t.gradCourses) {
            gradCourses.add(bean("Sid", sid, "GradName", st.gradName(sid), "CourseName", st.courseName(sid)));
        }
        auth.put("GradCourses", gradCourses);
        return auth;
    }

    /** {Key, Value}: one certification field; Key 4 carries an education Id and is kept as its name (shown as text). */
    private Object setTeachAuth(Req r) {
        int key = r.i("Key");
        String value = r.s("Value");
        if (key < 0 || key >= AUTH_FIELDS.length) {
            throw new ApiException(1004, "未知的认证项");
        }
        if (key == 4) {
            String name = null;
            for (StubState.Education e : st.educations) {
                if (e.id.equals(value)) {
                    name = e.name;
                }
            }
            if (name == null) {
                throw new ApiException(1004, "未知的学历");
            }
            value = name;
        }
        if (t.authState == 1) {
            throw new ApiException(1006, "资料审核中，暂不能修改");
        }
        t.auth.put(AUTH_FIELDS[key], value);
        return true;
    }

    /** Puts the certification under review (state 1); StubState.tick decides it after config.auditSeconds. */
    private Object submitAuth(Req r) {
        if (t.authState == 1) {
            throw new ApiException(1006, "资料正在审核中，请耐心等待");
        }
        t.authState = 1;
        t.authSubmitted = LocalDateTime.now();
        return true;
    }

    private Object educations(Req r) {
        List<Object> list = new ArrayList<>();
        for (StubState.Education e : st.educations) {
            list.add(bean("Id", e.id, "Name", e.name));
        }
        return list;
    }

    /** One list per grade (GradeCourseAdapter makes each a section headed by its grade). */
    private Object courseGrades(Req r) {
        List<Object> grades = new ArrayList<>();
        for (StubState.Grade g : st.grades) {
            List<Object> row = new ArrayList<>();
            for (String c : g.courses) {
                String sid = g.sid + "-" + c;
                row.add(bean("CourseSid", c, "CourseName", st.courseName(sid), "GradName", g.name, "GradSid", g.sid, "Sid", sid));
            }
            grades.add(row);
        }
        return grades;
    }

    /** List<String> of grade-course Sids the teacher teaches. */
    private Object updateGradCourse(Req r) {
        List<String> sids = r.strings(r.data);
        for (String sid : sids) {
            if (st.gradCourse(sid) == null) {
                throw new ApiException(1004, "未知的年级科目: " + sid);
            }
        }
        t.gradCourses = sids;
        return true;
    }

    /** 1 = taking orders (the switch shows checked), 0 = resting. */
    private Object setWorkState(Req r) {
        int state = r.integer();
        if (state != 0 && state != 1) {
            throw new ApiException(1004, "未知的工作状态");
        }
        t.workState = state;
        return true;
    }

    /**
     * GetAppConfigBean. Config1 is the seed's value (the app stores it and LivePlayerPresenter reads it
     * back as the no-show limit in seconds). The request carries no AccessCode, so the account values
     * (Config2-10) are filled only while some session is live.
     */
    private Object appConfig(Req r) {
        boolean live = !st.sessions.isEmpty();
        return bean("Config1", st.config.config1,
                "Config2", live ? t.secPassword != null : null,
                "Config3", live ? t.phone : null,
                "Config7", live ? t.alipay != null : null,
                "Config8", live ? false : null,
                "Config10", live ? st.certified() : null);
    }

    /** An EZVIZ access token, kept for 7 days and then renewed. */
    private Object ysyToken(Req r) {
        if (st.ysyToken == null || st.ysyExpires.isBefore(LocalDateTime.now())) {
            st.ysyToken = "at." + StubServer.randomString(25, "0123456789abcdefghijklmnopqrstuvwxyz") + "-"
                    + StubServer.randomString(10, "0123456789abcdefghijklmnopqrstuvwxyz");
            st.ysyExpires = LocalDateTime.now().plusDays(7);
        }
        return st.ysyToken;
    }

    private Object feedback(Req r) {
        String text = r.str();
        if (empty(text)) {
            throw new ApiException(1004, "反馈内容不能为空");
        }
        st.feedback.add(text);
        return true;
    }
}
