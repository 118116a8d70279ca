/*
 * Stand-in for the app's backend: orders, follow-up offers, the class lifecycle, appraisals and
 * the desk device's laser pointer.
 *
 * Order states (utils/CommonUtils.getOrderStatusText and the screens' switches): 1 undistributed,
 * 2 due (start lecture), 3 open for grabbing (an offer), 4 allocated (start later), 5 no response,
 * 6 queuing, 7 in class, 8 processed, 9 waiting for appraisal, 10 waiting for payment,
 * 11 completed, 12 terminated. Moves here: AcceptOrder 3 -> 4 (2 when close to its start),
 * StubState.tick 4 -> 2, DealOrder 2 -> 7, CompleteOrder 7 -> 9 (fee credited), AppriseOrder
 * 9 -> 11, AbortOrder 2/4/7 -> 12.
 */
package com.zalrino.stub.server;

import com.zalrino.stub.server.StubServer.ApiException;
import com.zalrino.stub.server.StubServer.Req;
import com.zalrino.stub.server.StubState.Order;
import com.zalrino.stub.server.StubState.Student;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.zalrino.stub.server.StubServer.OPEN;
import static com.zalrino.stub.server.StubServer.SESSION;
import static com.zalrino.stub.server.StubServer.bean;
import static com.zalrino.stub.server.StubState.empty;
import static com.zalrino.stub.server.StubState.fmt;

class OrderHandlers {
    private final StubState st;

    OrderHandlers(StubState st) {
        this.st = st;
    }

    void register(StubServer s) {
        s.on("ls/GetOrderList", SESSION, this::orderList);
        s.on("ls/GetOrderDetail", SESSION, r -> detail(st.order(r.str()), r));
        s.on("ls/GetAOrderDate", SESSION, this::orderDates);
        s.on("ls/GetReOrder", SESSION, this::offers);
        s.on("ls/AcceptOrder", SESSION, this::accept);
        s.on("ls/DealOrder", SESSION, this::startClass);
        s.on("ls/CompleteOrder", SESSION, this::complete);
        s.on("ls/AbortOrder", SESSION, this::abort);
        s.on("ls/NotifyParent", SESSION, this::notifyParent);
        s.on("ls/AppriseOrder", SESSION, this::apprise);
        s.on("ls/GetAppriseLabel", SESSION, this::labels);
        s.on("Dev/SetLaserAsync", OPEN, this::laser);
    }

    private static boolean active(Order o) {
        return o.state == 2 || o.state == 4 || o.state == 7;
    }

    /** Classes to come (2, 4, 7) first, soonest first; then past ones, latest first. */
    private static final Comparator<Order> LIST_ORDER = (a, b) -> active(a) != active(b) ? (active(a) ? -1 : 1)
            : active(a) ? a.start.compareTo(b.start) : b.start.compareTo(a.start);

    /** GetOrderListReqBean {StartIndex, Count, OrderStates (empty = all), StartTime ("yyyy/MM/dd" day, empty = all)}. */
    private Object orderList(Req r) {
        List<Integer> states = new ArrayList<>();
        for (String s : r.strings(r.obj().get("OrderStates"))) {
            states.add(Integer.parseInt(s));
        }
        LocalDate day = empty(r.s("StartTime")) ? null : LocalDate.parse(r.s("StartTime").trim().substring(0, 10), StubState.DATE);
        List<Order> list = new ArrayList<>();
        for (Order o : st.orders) {
            if (o.assigned && (states.isEmpty() || states.contains(o.state)) && (day == null || o.start.toLocalDate().equals(day))) {
                list.add(o);
            }
        }
        list.sort(LIST_ORDER);
        List<Object> beans = new ArrayList<>();
        for (Order o : StubState.page(list, r.i("StartIndex"), r.i("Count"))) {
            Student stu = st.student(o.student);
            beans.add(bean("OrderId", o.id, "OrderState", o.state, "DeviceName", stu.device == null ? null : stu.device.name,
                    "GradeName", st.gradName(o.gradCourse), "Course", st.courseName(o.gradCourse), "CreateTime", fmt(o.created),
                    "ReciveTime", fmt(o.received), "StartTime", fmt(o.start), "EndTime", fmt(o.end), "StudentName", stu.name,
                    "StudentPic", r.url(stu.pic), "OrderCost", StubState.round(o.cost), "TeacherName", st.teacher.nickName,
                    "TeacherStar", st.teacher.star));
        }
        return beans;
    }

    /** GetOrderDetailBean. CompleteTime is the (planned or actual) end of the class; OrderPrice is per minute. */
    private Object detail(Order o, Req r) {
        Student stu = st.student(o.student);
        Map<String, Object> apprise = o.apprise == null ? null : bean("AppriseStart", o.apprise.star, "AppriseText", o.apprise.text,
                "AppriseType", o.apprise.type, "AppriseLabel", o.apprise.labels);
        return bean("CreateTime", fmt(o.created), "GradName", st.gradName(o.gradCourse), "CourseName", st.courseName(o.gradCourse),
                "OrderSid", o.id, "ReciveTime", fmt(o.received), "StartTime", fmt(o.start), "CompleteTime", fmt(o.end),
                "OrderState", o.state, "OrderPrice", o.price, "OrderCost", StubState.round(o.cost), "OrderText", o.text,
                "Apprise", apprise,
                "Student", bean("StuName", stu.name, "StuSex", stu.sex, "StuBirthDate", stu.birthDate,
                        "StuGradeName", gradeName(stu.gradSid),
                        "StuId", stu.id, "StuPic", r.url(stu.pic), "StuGradSid", stu.gradSid, "StuAreaName", stu.area,
                        "StuSchoolName", stu.school),
                "Parent", stu.parent == null ? null : bean("Sid", stu.parent.sid, "HeaderUri", r.url(stu.parent.pic),
                        "UserPhone", stu.parent.phone, "UserName", stu.parent.name),
                "Device", stu.device == null ? null : bean("DeviceName", stu.device.name, "DevicePic", r.url(stu.device.pic),
                        "DeviceSid", stu.device.sid, "DeviceSn", stu.device.sn));
    }

    private String gradeName(String gradSid) {
        for (StubState.Grade g : st.grades) {
            if (g.sid.equals(gradSid)) {
                return g.name;
            }
        }
        return null;
    }

    /** GetAOrderDateBean {Times "yyyy/MM/dd", Count}: days holding the teacher's orders, in date order. */
    private Object orderDates(Req r) {
        Map<LocalDate, Integer> days = new TreeMap<>();
        for (Order o : st.orders) {
            if (o.assigned) {
                days.merge(o.start.toLocalDate(), 1, Integer::sum);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<LocalDate, Integer> e : days.entrySet()) {
            list.add(bean("Times", e.getKey().format(StubState.DATE), "Count", e.getValue()));
        }
        return list;
    }

    /**
     * GetReOrderReqBean {Type, Index, Count, StartTime, EndTime, GradCoures}: open offers (state 3)
     * overlapping [StartTime, EndTime], of the listed grade-course Sids (empty = all). Type 0/1
     * (intent / sent, per the bean) picks that kind; the app always sends 2, read as both.
     * A teacher who is not certified gets 1067.
     */
    private Object offers(Req r) {
        if (!st.certified()) {
            throw new ApiException(1067, "您还未通过教师认证，请先完成认证");
        }
        int type = r.i("Type");
        LocalDateTime from = empty(r.s("StartTime")) ? null : LocalDateTime.parse(r.s("StartTime").trim(), StubState.DATE_TIME);
        LocalDateTime to = empty(r.s("EndTime")) ? null : LocalDateTime.parse(r.s("EndTime").trim(), StubState.DATE_TIME);
        List<String> gradCourses = r.strings(r.obj().get("GradCoures"));
        List<Order> list = new ArrayList<>();
        for (Order o : st.orders) {
            if (!o.assigned && o.state == 3 && (type != 0 && type != 1 || o.type == type)
                    && (from == null || !o.end.isBefore(from)) && (to == null || !o.start.isAfter(to))
                    && (gradCourses.isEmpty() || gradCourses.contains(o.gradCourse))) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing(o -> o.start));
        List<Object> beans = new ArrayList<>();
        for (Order o : StubState.page(list, r.i("Index"), r.i("Count"))) {
            Student stu = st.student(o.student);
            beans.add(bean("Sid", o.id, "StartTime", fmt(o.start), "EndTime", fmt(o.end), "GradName", st.gradName(o.gradCourse),
                    "CourseName", st.courseName(o.gradCourse), "AreaName", stu.area, "StuName", stu.name, "StuSex", stu.sex,
                    "StuPic", r.url(stu.pic), "Collect", o.collect));
        }
        return beans;
    }

    /** Grabs an offer (order id): it becomes the teacher's, allocated (4), or due (2) when it starts soon. */
    private Object accept(Req r) {
        Order o = st.order(r.str());
        if (!st.certified()) {
            throw new ApiException(1067, "您还未通过教师认证，请先完成认证");
        }
        if (o.assigned || o.state != 3) {
            throw new ApiException(1006, "该订单已被接走");
        }
        o.assigned = true;
        o.received = LocalDateTime.now().withNano(0);
        o.state = 4;
        st.tick();
        st.addMessage(0, "抢单成功", "您已接到" + st.student(o.student).name + "的" + st.courseName(o.gradCourse) + "课程，上课时间 " + fmt(o.start), o.id);
        return true;
    }

    /** Starts the class of a due order (2 -> 7); the start time becomes now. */
    private Object startClass(Req r) {
        Order o = st.order(r.str());
        if (o.state == 4) {
            throw new ApiException(1006, "还未到上课时间");
        }
        if (o.state != 2) {
            throw new ApiException(1006, "订单当前状态不能开始上课");
        }
        o.state = 7;
        o.start = LocalDateTime.now().withNano(0);
        o.end = o.start.plusMinutes(o.minutes);
        return true;
    }

    /** Ends a class (7 -> 9): the fee is price per minute times the minutes taught, credited to the wallet. */
    private Object complete(Req r) {
        Order o = st.order(r.str());
        if (o.state != 7) {
            throw new ApiException(1006, "订单不在上课中");
        }
        o.end = LocalDateTime.now().withNano(0);
        long minutes = Math.max(1, Duration.between(o.start, o.end).toMinutes());
        o.cost = StubState.round(o.price * minutes);
        o.state = 9;
        st.addMoney(0, o.cost, "课时收入 " + o.id);
        st.addMessage(0, "课程已完成", st.student(o.student).name + "的课程已结束，本次收入 " + String.format("%.2f", o.cost) + " 元", o.id);
        return true;
    }

    /** Terminates a due, allocated or running order (-> 12). */
    private Object abort(Req r) {
        Order o = st.order(r.str());
        if (!active(o)) {
            throw new ApiException(1006, "订单当前状态不能终止");
        }
        if (o.state == 7) {
            o.end = LocalDateTime.now().withNano(0);
        }
        o.state = 12;
        o.cost = 0;
        st.addMessage(0, "订单已终止", st.student(o.student).name + "的课程已终止", o.id);
        return true;
    }

    /** Tells the parent the class is about to start and answers the desk camera's verify code. */
    private Object notifyParent(Req r) {
        Order o = st.order(r.str());
        Student stu = st.student(o.student);
        if (!active(o) || !o.assigned) {
            throw new ApiException(1006, "订单当前状态不能通知家长");
        }
        if (stu.device == null) {
            throw new ApiException(1005, "该学生未绑定设备");
        }
        o.parentNotified = LocalDateTime.now();
        return stu.device.verifyCode;
    }

    /**
     * AppriseOrderReqBean {OrderId, AppriseStar 1-5, AppriseDesc, Labels (label Sids)}: the teacher's
     * appraisal of a finished class (8-11, once); 9 becomes 11. Answers the order id (the app wants a
     * non-empty String). Stored labels are their texts, as GetOrderDetail shows them.
     */
    private Object apprise(Req r) {
        Order o = st.order(r.s("OrderId"));
        if (o.state < 8 || o.state > 11 || !o.assigned) {
            throw new ApiException(1006, "订单当前状态不能评价");
        }
        if (o.apprise != null) {
            throw new ApiException(1006, "该订单已评价");
        }
        int star = r.i("AppriseStar");
        if (star < 1 || star > 5 || empty(r.s("AppriseDesc"))) {
            throw new ApiException(1004, "请填写评价内容和星级");
        }
        List<String> texts = new ArrayList<>();
        for (String sid : r.strings(r.obj().get("Labels"))) {
            StubState.Label label = null;
            for (StubState.Label l : st.labels) {
                if (l.sid.equals(sid)) {
                    label = l;
                }
            }
            if (label == null) {
                throw new ApiException(1004, "未知的评价标签");
            }
            texts.add(label.content);
        }
        o.apprise = new StubState.Apprise();
        o.apprise.star = star;
        o.apprise.text = r.s("AppriseDesc");
        o.apprise.type = 1;
        o.apprise.labels = texts;
        if (o.state == 9) {
            o.state = 11;
        }
        return o.id;
    }

    /** GetAppriseLabelBean list for a score; -1 = all. */
    private Object labels(Req r) {
        int score = r.integer();
        List<Object> list = new ArrayList<>();
        for (StubState.Label l : st.labels) {
            if (score == -1 || l.score == score) {
                list.add(bean("Sid", l.sid, "Content", l.content, "Score", l.score));
            }
        }
        return list;
    }

    /** SetLaserAsyncReqBean {DeviceSerial, State 0/1}: false for a device the server does not know. */
    private Object laser(Req r) {
        String sn = r.s("DeviceSerial");
        for (Student stu : st.students) {
            if (stu.device != null && stu.device.sn.equals(sn)) {
                stu.device.laser = r.i("State");
                return true;
            }
        }
        return false;
    }
}
