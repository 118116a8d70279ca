/*
 * Stand-in for the app's backend: messages, news, adverts, statistics, image upload, and the
 * small HTML pages that news and system-message links open.
 */
package com.zalrino.stub.server;

import com.zalrino.stub.server.StubServer.ApiException;
import com.zalrino.stub.server.StubServer.Req;
import com.zalrino.stub.server.StubState.Message;
import com.zalrino.stub.server.StubState.News;
import com.zalrino.stub.server.StubState.Order;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.zalrino.stub.server.StubServer.OPEN;
import static com.zalrino.stub.server.StubServer.SESSION;
import static com.zalrino.stub.server.StubServer.bean;
import static com.zalrino.stub.server.StubState.fmt;

class ContentHandlers {
    private final StubState st;

    ContentHandlers(StubState st) {
        this.st = st;
    }

    void register(StubServer s) {
        s.on("ls/GetMessageList", SESSION, this::messages);
        s.on("ls/SetMessageState", SESSION, this::readMessage);
        s.on("zx/GetNews", SESSION, this::news);
        s.on("zx/GetAdImgs", SESSION, this::ads);
        s.on("ls/GetTeacherTime", SESSION, this::teacherTime);
        s.on("ls/GetTeacherRank", SESSION, this::rank);
        s.on("zx/UploadImge", OPEN, this::upload);
    }

    /** A system message opens its link (MsgData), by default its own page here. */
    private String link(Message m) {
        return m.data != null ? m.data : "/page/msg/" + m.id;
    }

    /**
     * GetMessageListReqBean {StartIndex, Count, Type}: Type 0 order messages (MsgData = order id),
     * 2 system messages (MsgData = URL); newest first; State 0 unread, 1 read.
     */
    private Object messages(Req r) {
        int type = r.i("Type");
        List<Message> list = new ArrayList<>();
        for (Message m : st.messages) {
            if (m.type == type) {
                list.add(m);
            }
        }
        list.sort((a, b) -> b.at.compareTo(a.at));
        List<Object> beans = new ArrayList<>();
        for (Message m : StubState.page(list, r.i("StartIndex"), r.i("Count"))) {
            beans.add(bean("MsgId", m.id, "MsgTitle", m.title, "MsgContent", m.content, "MsgPic", r.url(m.pic), "MsgTime", fmt(m.at),
                    "MsgData", m.type == 0 ? m.data : r.url(link(m)), "MsgType", m.type, "State", m.state));
        }
        return beans;
    }

    /** Marks a message read; answers its id. */
    private Object readMessage(Req r) {
        for (Message m : st.messages) {
            if (m.id.equals(r.str())) {
                m.state = 1;
                return m.id;
            }
        }
        throw new ApiException(1005, "消息不存在");
    }

    /** GetNewsReqBean {StartIndex, Count, Type 0 featured (home) / 1 ordinary (resources)}. */
    private Object news(Req r) {
        int type = r.i("Type");
        List<News> list = new ArrayList<>();
        for (News n : st.news) {
            if (n.type == type) {
                list.add(n);
            }
        }
        List<Object> beans = new ArrayList<>();
        for (News n : StubState.page(list, r.i("StartIndex"), r.i("Count"))) {
            beans.add(bean("NewsId", n.id, "NewsTitle", n.title, "NewsPic", r.url(n.pic), "NewsDetail", n.detail,
                    "NewsUrl", r.url(n.url != null ? n.url : "/page/news/" + n.id), "NewsType", n.newsType));
        }
        return beans;
    }

    /** Adverts of a TypeId (the home carousel asks for 1). */
    private Object ads(Req r) {
        int type = r.integer();
        List<Object> beans = new ArrayList<>();
        for (StubState.Ad ad : st.ads) {
            if (ad.typeId == type) {
                beans.add(bean("Sid", ad.sid, "Uri", r.url(ad.uri), "TypeId", ad.typeId));
            }
        }
        return beans;
    }

    /** Chart points of a tab (0 week, 1 month, 2 year): Index label, TeacherTime column, TeacherCount line. */
    private Object teacherTime(Req r) {
        List<StubState.TimePoint> points = st.teacherTimes.get(String.valueOf(r.integer()));
        List<Object> beans = new ArrayList<>();
        if (points != null) {
            for (StubState.TimePoint p : points) {
                beans.add(bean("TeacherTime", p.teacherTime, "TeacherCount", p.teacherCount, "Index", p.index));
            }
        }
        return beans;
    }

    /**
     * GetTeacherRankBean from the teacher's finished classes (8-11): Amount earned, Timmer minutes
     * taught, OrderCount; Rank among the seed's peer incomes.
     */
    private Object rank(Req r) {
        double amount = 0;
        long minutes = 0;
        int count = 0;
        for (Order o : st.orders) {
            if (o.assigned && o.state >= 8 && o.state <= 11) {
                amount += o.cost;
                minutes += Duration.between(o.start, o.end).toMinutes();
                count++;
            }
        }
        int rank = 1;
        for (double peer : st.rankPeers) {
            if (peer > amount) {
                rank++;
            }
        }
        return bean("Amount", StubState.round(amount), "Timmer", minutes, "Rank", rank, "OrderCount", count);
    }

    /** multipart/form-data with a file part "data": stores the bytes, answers their URL list. */
    private Object upload(Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.contentType == null ? "" : r.contentType);
        if (!r.isMultipart() || !b.find()) {
            throw new ApiException(1004, "请以 multipart/form-data 上传图片");
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(r.raw, delimiter, 0);
        while (pos >= 0) {
            int headStart = pos + delimiter.length + 2;
            int headEnd = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(r.raw, delimiter, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(r.raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find() && "data".equals(name.group(1))) {
                byte[] bytes = Arrays.copyOfRange(r.raw, headEnd + 4, next - 2);
                if (bytes.length == 0) {
                    break;
                }
                List<String> urls = new ArrayList<>();
                urls.add(r.url("/img/" + st.storeUpload(file.find() ? file.group(1) : null, bytes)));
                return urls;
            }
            pos = next;
        }
        throw new ApiException(1004, "未收到图片");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** /page/news/<id> and /page/msg/<id>: the page a news item or system message links to. */
    String page(String kind, String id, String base) {
        String title = null, body = null, pic = null;
        if ("news".equals(kind)) {
            for (News n : st.news) {
                if (n.id.equals(id)) {
                    title = n.title;
                    body = n.detail;
                    pic = n.pic;
                }
            }
        } else if ("msg".equals(kind)) {
            for (Message m : st.messages) {
                if (m.id.equals(id)) {
                    title = m.title;
                    body = m.content;
                    pic = m.pic;
                }
            }
        }
        if (title == null) {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + html(title) + "</title></head><body><h2>" + html(title) + "</h2>"
                + (pic == null ? "" : "<img style=\"max-width:100%\" src=\"" + html(pic.startsWith("/") ? base + pic : pic) + "\">")
                + "<p>" + html(body) + "</p></body></html>";
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
