/*
 * Stand-in for the app's backend: balance, wallet history, withdrawals to Alipay and the bound
 * Alipay account. Operating passwords arrive as MD5 hex; a wrong one gets ReturnCode 1077.
 */
package com.zalrino.stub.server;

import com.zalrino.stub.server.StubServer.ApiException;
import com.zalrino.stub.server.StubServer.Req;
import com.zalrino.stub.server.StubState.Money;
import com.zalrino.stub.server.StubState.Withdrawal;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static com.zalrino.stub.server.StubServer.SESSION;
import static com.zalrino.stub.server.StubServer.bean;
import static com.zalrino.stub.server.StubState.empty;
import static com.zalrino.stub.server.StubState.fmt;

class WalletHandlers {
    /** Withdrawal states (utils/CommonUtils.getWithdrawStatusText): 0 created, 1 submitted (under review), 2 passed, 3 stopped. */
    static final int W_SUBMITTED = 1;

    private final StubState st;
    private final StubState.Teacher t;

    WalletHandlers(StubState st) {
        this.st = st;
        this.t = st.teacher;
    }

    void register(StubServer s) {
        s.on("ls/GetUserAmount", SESSION, r -> bean("Amount", st.balance(), "WithdrawAmount", st.withdrawable()));
        s.on("ls/GetUserAmtDetail", SESSION, this::history);
        s.on("ls/GetOwerWithdraw", SESSION, this::withdrawals);
        s.on("ls/AuditingWithdraw", SESSION, this::auditing);
        s.on("ls/SetWithdraw", SESSION, this::withdraw);
        s.on("ls/GetAliPower", SESSION, this::aliPower);
        s.on("ls/BindAlipay", SESSION, this::bindAlipay);
        s.on("ls/UnBindAlipay", SESSION, this::unbindAlipay);
        s.on("ls/GetBindAlipay", SESSION, this::boundAlipay);
    }

    private void checkOperatingPassword(String hash) {
        if (t.secPassword == null) {
            throw new ApiException(1009, "请先设置操作密码");
        }
        if (hash == null || !hash.equalsIgnoreCase(t.secPassword)) {
            throw new ApiException(1077, "操作密码错误，请重新输入");
        }
    }

    /**
     * GetUserAmtDetailBean, newest first. As adapter/WalletAmtAdapter shows them: AmtType 0 income /
     * 1 cash-out, AmtCount the amount moved (signed by the type), Amount the balance after it.
     */
    private Object history(Req r) {
        List<Money> sorted = new ArrayList<>(st.wallet);
        sorted.sort(Comparator.comparing(m -> m.at));
        List<Object> beans = new ArrayList<>();
        double balance = st.openingBalance;
        for (Money m : sorted) {
            balance += m.type == 0 ? m.amount : -m.amount;
            beans.add(bean("AmtDate", fmt(m.at), "AmtType", m.type, "Amount", StubState.round(balance), "AmtCount", m.amount));
        }
        Collections.reverse(beans);
        return StubState.page(beans, r.i("StartIndex"), r.i("Count"));
    }

    private Object withdrawals(Req r) {
        List<Withdrawal> sorted = new ArrayList<>(st.withdrawals);
        sorted.sort((a, b) -> b.at.compareTo(a.at));
        List<Object> beans = new ArrayList<>();
        for (Withdrawal w : sorted) {
            beans.add(bean("DrawAmount", w.amount, "CreateTime", fmt(w.at), "State", w.state, "AlipayUserId", w.alipayUserId,
                    "AuditText", w.auditText));
        }
        return beans;
    }

    /**
     * The withdrawal under review, or null. AuditingWithdrawBean.DrawAmount is an int in the app,
     * so the whole-yuan part is sent (a fraction would fail the app's parse).
     */
    private Object auditing(Req r) {
        for (Withdrawal w : st.withdrawals) {
            if (w.state == 0 || w.state == W_SUBMITTED) {
                return bean("Sid", w.id, "UserName", t.nickName, "UserPhone", t.phone, "AlipayUserId", w.alipayUserId,
                        "AccountAmount", st.balance(), "DrawAmount", (long) Math.floor(w.amount), "CreateTime", fmt(w.at));
            }
        }
        return null;
    }

    /** SetWithdrawReqBean {Password = md5(operating password), Amount}: lowers the balance, review follows (StubState.tick). */
    private Object withdraw(Req r) {
        checkOperatingPassword(r.s("Password"));
        double amount = StubState.round(r.d("Amount"));
        if (t.alipay == null) {
            throw new ApiException(1009, "请先绑定支付宝账号");
        }
        if (amount <= 0) {
            throw new ApiException(1004, "请输入提现金额");
        }
        for (Withdrawal w : st.withdrawals) {
            if (w.state == 0 || w.state == W_SUBMITTED) {
                throw new ApiException(1006, "已有提现正在审核中");
            }
        }
        if (amount > st.withdrawable()) {
            throw new ApiException(1007, String.format("可提现金额不足，当前可提现 %.2f 元", st.withdrawable()));
        }
        Withdrawal w = new Withdrawal();
        w.id = st.nextId("W");
        w.amount = amount;
        w.state = W_SUBMITTED;
        w.alipayUserId = t.alipay.userId;
        w.at = LocalDateTime.now().withNano(0);
        st.withdrawals.add(w);
        st.addMoney(1, amount, "提现 " + w.id);
        return true;
    }

    /** After the operating password, the Alipay auth info string the app hands to AuthTask.authV2. */
    private Object aliPower(Req r) {
        checkOperatingPassword(r.str());
        String target = StubServer.randomString(16, "0123456789abcdef");
        String info = "apiname=com.alipay.account.auth&app_id=YOUR_APP_ID&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice"
                + "&method=alipay.open.auth.sdk.code.get&pid=YOUR_PID&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2"
                + "&target_id=" + target;
        return info + "&sign=" + StubState.md5(info);
    }

    /**
     * Binds the Alipay account that the auth code (from AuthTask) stands for. With no Alipay to ask,
     * the account id is derived from the code.
     */
    private Object bindAlipay(Req r) {
        String authCode = r.str();
        if (empty(authCode)) {
            throw new ApiException(1004, "支付宝授权失败");
        }
        StubState.Alipay a = new StubState.Alipay();
        String digits = StubState.md5(authCode).replaceAll("[^0-9]", "") + "000000000000";
        a.userId = "2088" + digits.substring(0, 12);
        a.nickName = "支付宝用户" + a.userId.substring(a.userId.length() - 4);
        a.userType = 2;
        t.alipay = a;
        return true;
    }

    private Object unbindAlipay(Req r) {
        checkOperatingPassword(r.str());
        if (t.alipay == null) {
            throw new ApiException(1009, "尚未绑定支付宝账号");
        }
        t.alipay = null;
        return true;
    }

    /** GetBindAlipayBean, or null when no account is bound. */
    private Object boundAlipay(Req r) {
        StubState.Alipay a = t.alipay;
        return a == null ? null : bean("UserId", a.userId, "City", a.city, "Province", a.province, "Avatar", r.url(a.avatar),
                "UserType", a.userType, "NickName", a.nickName);
    }
}
