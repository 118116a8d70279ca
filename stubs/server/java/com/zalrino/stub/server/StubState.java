/*
 * Stand-in for the app's backend: its in-memory data. Loaded from stubs/server/data.json (dates
 * there are day offsets from today, or minutes from now), changed by the handlers, kept for the
 * life of the server. Callers hold the lock on this object.
 */
package com.zalrino.stub.server;

import com.zalrino.stub.server.StubServer.ApiException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubState {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    // ---- seed, filled by Gson from data.json ----
    Config config;
    Teacher teacher;
    List<Course> courses;
    List<Grade> grades;
    List<Education> educations;
    List<Label> labels;
    List<Ad> ads;
    List<News> news;
    Map<String, List<TimePoint>> teacherTimes;
    List<Double> rankPeers;
    List<Student> students;
    List<Order> orders;
    List<Message> messages;
    double openingBalance;
    List<Money> wallet;
    List<Withdrawal> withdrawals;

    // ---- runtime (transient: not read from the seed) ----
    final transient Map<String, Session> sessions = new HashMap<>();
    transient String lastIssued;
    final transient List<Sms> sms = new ArrayList<>();
    final transient Map<String, byte[]> uploads = new HashMap<>();
    final transient Set<String> seedImages = new HashSet<>();
    final transient List<String> feedback = new ArrayList<>();
    transient String ysyToken;
    transient LocalDateTime ysyExpires;
    transient int counter = 1;

    static class Config {
        String config1;
        int auditSeconds, startWindowMinutes, freezeDays, smsMinutes;
    }

    static class Teacher {
        String sid, phone, password, secPassword, nickName, birthDate, company, jobs, sign, headPic, teacherDesc;
        int sex, workState, authState;
        double star;
        List<String> gradCourses;
        Alipay alipay;
        Map<String, String> auth;
        transient LocalDateTime authSubmitted;
        transient String pushCid;
        transient com.google.gson.JsonObject position;
    }

    static class Alipay {
        String userId, nickName, city, province, avatar;
        int userType;
    }

    static class Course {
        String sid, name;
    }

    static class Grade {
        String sid, name;
        List<String> courses;
    }

    static class Education {
        String id, name;
    }

    static class Label {
        String sid, content;
        int score;
    }

    static class Ad {
        String sid, uri;
        int typeId;
    }

    static class News {
        String id, title, pic, detail, url;
        int type, newsType;
    }

    static class TimePoint {
        int index, teacherTime, teacherCount;
    }

    static class Student {
        String id, name, birthDate, gradSid, area, school, pic;
        int sex;
        Person parent;
        Device device;
    }

    static class Person {
        String sid, name, phone, pic;
    }

    static class Device {
        String sid, name, sn, verifyCode, pic;
        int laser;
    }

    static class Apprise {
        int star, type;
        String text;
        List<String> labels;
    }

    static class Order {
        String id, student, gradCourse, text, time;
        int state, day, minutes, collect, type;
        Integer minutesFromNow;
        boolean assigned;
        double price;
        Apprise apprise;
        transient LocalDateTime created, received, start, end, parentNotified;
        transient double cost;
    }

    static class Message {
        String id, title, content, pic, data, time;
        int type, state, day;
        transient LocalDateTime at;
    }

    static class Money {
        String time, note;
        int day, type;
        double amount;
        transient LocalDateTime at;
    }

    static class Withdrawal {
        String id, time, auditText, alipayUserId;
        int day, state;
        double amount;
        transient LocalDateTime at;
    }

    static class Session {
        String code, device;
        LocalDateTime issued;
    }

    static class Sms {
        String phone, code;
        int type;
        LocalDateTime expires;
    }

    /** -Dstub.data=<file>, else stubs/server/data.json under the working directory. */
    static File defaultDataFile() {
        String path = System.getProperty("stub.data");
        return new File(path != null ? path : "stubs/server/data.json");
    }

    static StubState load(File file) throws IOException {
        if (!file.isFile()) {
            throw new IOException("Seed data not found: " + file.getAbsolutePath() + " (pass its path or set -Dstub.data)");
        }
        StubState st;
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            st = StubServer.GSON.fromJson(reader, StubState.class);
        }
        // Images the seed names under /img/ are drawn on request (see image()).
        Matcher m = Pattern.compile("/img/([A-Za-z0-9_.-]+)").matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        while (m.find()) {
            st.seedImages.add(m.group(1));
        }
        st.init();
        return st;
    }

    /** Turns the seed's day offsets into dates around today and hashes the passwords. */
    private void init() {
        LocalDateTime now = LocalDateTime.now();
        teacher.password = md5(teacher.password);
        teacher.secPassword = teacher.secPassword == null ? null : md5(teacher.secPassword);
        for (Order o : orders) {
            o.start = o.minutesFromNow != null ? now.plusMinutes(o.minutesFromNow).withSecond(0).withNano(0) : at(o.day, o.time);
            o.end = o.start.plusMinutes(o.minutes);
            LocalDateTime created = o.start.minusDays(2).withHour(9).withMinute(30);
            o.created = created.isBefore(now.minusHours(3)) ? created : now.minusHours(3).withNano(0);
            o.received = o.assigned ? o.created.plusHours(1) : null;
            o.cost = o.price * o.minutes;
        }
        for (Message msg : messages) {
            msg.at = at(msg.day, msg.time);
        }
        for (Money money : wallet) {
            money.at = at(money.day, money.time);
        }
        for (Withdrawal w : withdrawals) {
            w.at = at(w.day, w.time);
            if (w.alipayUserId == null && teacher.alipay != null) {
                w.alipayUserId = teacher.alipay.userId;
            }
        }
    }

    static LocalDateTime at(int day, String time) {
        return LocalDate.now().plusDays(day).atTime(LocalTime.parse(time == null ? "09:00" : time));
    }

    static String fmt(LocalDateTime time) {
        return time == null ? null : time.format(DATE_TIME);
    }

    String nextId(String prefix) {
        return prefix + (System.currentTimeMillis() % 100000) + (counter++);
    }

    /**
     * Work the app cannot do but a real backend would in the background, run before each request:
     * a submitted certification is reviewed after config.auditSeconds (passed when the identity
     * fields and grades are filled, else rejected), a withdrawal under review is paid out after the
     * same delay, and an allocated order (4) becomes due (2) config.startWindowMinutes before it starts.
     */
    void tick() {
        LocalDateTime now = LocalDateTime.now();
        if (teacher.authState == 1 && teacher.authSubmitted != null && !teacher.authSubmitted.plusSeconds(config.auditSeconds).isAfter(now)) {
            boolean complete = !empty(teacher.auth.get("UserRname")) && !empty(teacher.auth.get("UserRsur"))
                    && !empty(teacher.auth.get("UserIdnum")) && !empty(teacher.auth.get("UserIdPsUri")) && !teacher.gradCourses.isEmpty();
            teacher.authState = complete ? 2 : 3;
            addMessage(2, complete ? "资质审核已通过" : "资质审核未通过",
                    complete ? "您的教师资质审核已通过，现在可以接单了。" : "您提交的资料不完整（姓名、身份证号、证件照片、辅导年级），请补充后重新提交。", null);
        }
        for (Withdrawal w : withdrawals) {
            if (w.state == 1 && !w.at.plusSeconds(config.auditSeconds).isAfter(now)) {
                w.state = 2;
                addMessage(2, "提现已到账", String.format("您申请的 %.2f 元提现已转入支付宝账户 %s。", w.amount, w.alipayUserId), null);
            }
        }
        for (Order o : orders) {
            if (o.assigned && o.state == 4 && !o.start.minusMinutes(config.startWindowMinutes).isAfter(now)) {
                o.state = 2;
            }
        }
    }

    // ---- sessions ----

    String openSession(String device) {
        Session s = new Session();
        s.code = StubServer.randomString(32, "0123456789abcdef");
        s.device = device;
        s.issued = LocalDateTime.now();
        sessions.put(s.code, s);
        lastIssued = s.code;
        return s.code;
    }

    Session session(String code) {
        return code == null ? null : sessions.get(code);
    }

    // ---- SMS codes ----

    String issueSms(String phone, int type) {
        sms.removeIf(s -> s.phone.equals(phone) && s.type == type);
        Sms s = new Sms();
        s.phone = phone;
        s.type = type;
        s.code = StubServer.randomString(6, "0123456789");
        s.expires = LocalDateTime.now().plusMinutes(config.smsMinutes);
        sms.add(s);
        return s.code;
    }

    /** True when the live code for (phone, type) equals code (or its MD5 when hashed); consume drops it. */
    boolean checkSms(String phone, int type, String code, boolean hashed, boolean consume) {
        LocalDateTime now = LocalDateTime.now();
        sms.removeIf(s -> s.expires.isBefore(now));
        for (Sms s : sms) {
            if (s.phone.equals(phone) && s.type == type && code != null
                    && (hashed ? md5(s.code).equalsIgnoreCase(code) : s.code.equals(code.trim()))) {
                if (consume) {
                    sms.remove(s);
                }
                return true;
            }
        }
        return false;
    }

    String pendingSms(String phone) {
        String code = null;
        for (Sms s : sms) {
            if (s.phone.equals(phone) && s.expires.isAfter(LocalDateTime.now())) {
                code = s.code;
            }
        }
        return code;
    }

    // ---- lookups ----

    Student student(String id) {
        for (Student s : students) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** Grade-course ids are "<grade sid>-<course sid>"; returns {grade, course} or null. */
    Object[] gradCourse(String sid) {
        if (sid == null) {
            return null;
        }
        for (Grade g : grades) {
            for (String c : g.courses) {
                if (sid.equals(g.sid + "-" + c)) {
                    for (Course course : courses) {
                        if (course.sid.equals(c)) {
                            return new Object[]{g, course};
                        }
                    }
                }
            }
        }
        return null;
    }

    String gradName(String gradCourse) {
        Object[] gc = gradCourse(gradCourse);
        return gc == null ? null : ((Grade) gc[0]).name;
    }

    String courseName(String gradCourse) {
        Object[] gc = gradCourse(gradCourse);
        return gc == null ? null : ((Course) gc[1]).name;
    }

    /** The teacher's own orders, or an open offer (state 3, not yet taken); anything else is unknown. */
    Order order(String id) {
        for (Order o : orders) {
            if (o.id.equals(id) && (o.assigned || o.state == 3)) {
                return o;
            }
        }
        throw new ApiException(1005, "订单不存在");
    }

    boolean certified() {
        return teacher.authState == 2;
    }

    void addMessage(int type, String title, String content, String data) {
        Message msg = new Message();
        msg.id = nextId("M");
        msg.type = type;
        msg.title = title;
        msg.content = content;
        msg.data = data;
        msg.at = LocalDateTime.now().withNano(0);
        messages.add(msg);
    }

    void addMoney(int type, double amount, String note) {
        Money money = new Money();
        money.type = type;
        money.amount = amount;
        money.note = note;
        money.at = LocalDateTime.now().withNano(0);
        wallet.add(money);
    }

    // ---- wallet ----

    double balance() {
        double balance = openingBalance;
        for (Money m : wallet) {
            balance += m.type == 0 ? m.amount : -m.amount;
        }
        return round(balance);
    }

    /** Income of the last config.freezeDays days is not yet withdrawable. */
    double withdrawable() {
        LocalDateTime since = LocalDateTime.now().minusDays(config.freezeDays);
        double frozen = 0;
        for (Money m : wallet) {
            if (m.type == 0 && m.at.isAfter(since)) {
                frozen += m.amount;
            }
        }
        return round(Math.max(0, balance() - frozen));
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    // ---- images ----

    String storeUpload(String fileName, byte[] bytes) {
        String clean = fileName == null ? "image.png" : fileName.replaceAll("[^A-Za-z0-9_.-]", "_");
        String name = "u" + (counter++) + "_" + clean;
        uploads.put(name, bytes);
        return name;
    }

    /** Uploaded bytes, or a generated PNG for a name the seed refers to (size from a "_WxH" suffix, else 96x96). */
    byte[] image(String name) {
        byte[] bytes = uploads.get(name);
        if (bytes != null || !seedImages.contains(name)) {
            return bytes;
        }
        Matcher m = Pattern.compile("_(\\d+)x(\\d+)\\.").matcher(name);
        boolean sized = m.find();
        int w = sized ? Integer.parseInt(m.group(1)) : 96;
        int h = sized ? Integer.parseInt(m.group(2)) : 96;
        return png(Math.min(w, 2000), Math.min(h, 2000), name.hashCode());
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int seed) {
        try {
            int rgb = 0x404040 | (seed & 0xBFBFBF);
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + w * 3];
                for (int x = 0; x < w; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < h; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h);
            ihdr.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
            chunk(out, "IHDR", ihdr.array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- small helpers ----

    /** Lowercase MD5 hex, as the app's utils/HashUtils.hash. */
    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static <T> List<T> page(List<T> all, int start, int count) {
        int from = Math.max(0, start);
        if (count <= 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }
}
