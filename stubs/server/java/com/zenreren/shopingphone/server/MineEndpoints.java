// Stand-in backend: the endpoints of the mine tab area (profile and balance, earnings from the stored
// rebate orders, the team from the users' referrers, messages from stored events, invitations,
// recharge records, sign-in and feedback).
package com.zenreren.shopingphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Serves the account routes from the server's users, rebateOrders, withdrawals, rechargeRecords
 * and related tables. It writes back only sign-in rows, the balance the sign-in raises, and
 * feedback rows. Money is summed as BigDecimal from string fields and printed by money at two
 * places, rounding half up, so 0.125 shows as 0.13; amount turns unparsable text into zero, and
 * num gives 0 for any text Long cannot parse. members builds the team in two steps: direct members
 * have the caller's id as their referrer, and second-level members have a direct member as theirs.
 * In the earnings messages RATE1 applies to the first level and RATE2 to the second. day formats
 * milliseconds as yyyy-MM-dd, so the period checks compare date strings or their first seven
 * characters. Pages hold ten rows and count from 1, and a page past the end is an empty array.
 * Orders with status 4 are left out of profit and messages, and only status 3 counts as settled.
 */
final class MineEndpoints {

    /** Share of a member's order commission that goes to the referrer (direct) and to the one above. */
    static final BigDecimal RATE1 = new BigDecimal("0.20");
    static final BigDecimal RATE2 = new BigDecimal("0.10");
    static final BigDecimal SIGN_REWARD = new BigDecimal("0.10");
    private static final String[] PLATFORM = {"", "淘宝", "天猫", "拼多多"};
    private static final int PAGE = 10;

    static void register(StandInServer s) {
        // Balance and profile of the mobile; otherJson carries the VoIP line and its remaining time.
        s.route("userInfo/getBlance", p -> {
            if (nz(p.get("mobile")).isEmpty()) {
                return StandInServer.fail(1002, "请先登录");
            }
            JsonObject u = s.find("users", "mobile", p.get("mobile"));
            if (u == null) {
                return StandInServer.fail(1000, "用户不存在");
            }
            JsonObject info = new JsonObject();
            for (String k : new String[]{"mobile", "wxname", "wxpic", "pic", "invitecode", "aliaccount", "aliname",
                    "realname", "bankaccount", "shopBalance"}) {
                info.addProperty(k, str(u, k));
            }
            info.addProperty("username", enc(str(u, "username")));
            if (str(u, "wxname").isEmpty()) {
                info.remove("wxname"); // no WeChat bound: no name, the page shows the mobile
            }
            JsonObject json = new JsonObject();
            json.addProperty("money", str(u, "money", "0"));
            long member = num(str(u, "membertime", "0"));
            member = member < 100000000000L ? member * 1000 : member;
            json.addProperty("time", member > 0 ? day(member) : "");
            json.addProperty("totalsaved", str(u, "totalsaved", "0"));
            json.add("info", info);
            JsonObject o = StandInServer.ok("成功", json);
            JsonObject other = new JsonObject();
            other.addProperty("number", str(u, "line"));
            other.addProperty("time", str(u, "calltime"));
            o.add("otherJson", other);
            return o;
        });

        // The "about us" page of the user's agent; the service number sits in span#number.
        s.route("admin/aboutApp", p -> {
            JsonObject u = s.user(p);
            JsonObject a = s.find("agents", "parentid", u == null ? "1000" : str(u, "parentid"));
            String kefu = a == null ? "未设置" : str(a, "kefu");
            return "<html><body><h3>联系我们</h3><p>" + (a == null ? "" : str(a, "company"))
                    + "</p><p>客服电话：<span id=\"number\" class=\"s2\">" + kefu + "</span></p></body></html>";
        });

        // Recharge records of the mobile, newest first, ten a page; the token must be live.
        s.route("recharge/getPayInfo", p -> {
            JsonObject u = MoneyEndpoints.byToken(s, p);
            if (u == null || !str(u, "mobile").equals(p.get("Mobile"))) {
                return StandInServer.fail(1005, "登录已过期");
            }
            List<JsonObject> rows = rows(s, "rechargeRecords", r -> str(r, "mobile").equals(str(u, "mobile")));
            rows.sort(Comparator.comparingLong((JsonObject r) -> num(str(r, "paytime").replaceAll("\\D", ""))).reversed());
            int page = Math.max(1, (int) num(p.get("Page")));
            if (page > 1 && (page - 1) * PAGE >= rows.size()) {
                return StandInServer.fail(9001, "没有更多记录了");
            }
            return StandInServer.ok("成功", page(rows, page));
        });

        // Earnings of the user's own orders (invalid ones left out), by period.
        s.route("rebate/rProfit", p -> {
            JsonObject u = s.user(p);
            if (u == null) {
                return StandInServer.fail(1001, "用户不存在");
            }
            Calendar c = Calendar.getInstance();
            String today = day(c.getTimeInMillis());
            String month = today.substring(0, 7);
            c.add(Calendar.DAY_OF_MONTH, -1);
            String yesterday = day(c.getTimeInMillis());
            c = Calendar.getInstance();
            c.add(Calendar.MONTH, -1);
            String lastMonth = day(c.getTimeInMillis()).substring(0, 7);
            BigDecimal all = BigDecimal.ZERO, tMonth = BigDecimal.ZERO, lMonth = BigDecimal.ZERO, tDay = BigDecimal.ZERO, yDay = BigDecimal.ZERO;
            int lMonthSum = 0, todaySum = 0;
            for (JsonObject o : orders(s, str(u, "id"))) {
                if ("4".equals(str(o, "orderStatus"))) {
                    continue;
                }
                BigDecimal m = amount(str(o, "userCommission"));
                String d = day(num(str(o, "createTime")));
                all = all.add(m);
                if (d.startsWith(month)) {
                    tMonth = tMonth.add(m);
                }
                if (d.startsWith(lastMonth)) {
                    lMonth = lMonth.add(m);
                    lMonthSum++;
                }
                if (d.equals(today)) {
                    tDay = tDay.add(m);
                    todaySum++;
                }
                if (d.equals(yesterday)) {
                    yDay = yDay.add(m);
                }
            }
            JsonObject j = new JsonObject();
            j.addProperty("lMonth_profit", money(lMonth));
            j.addProperty("lMonth_order_sum", String.valueOf(lMonthSum));
            j.addProperty("tMonth_profit", money(tMonth));
            j.addProperty("today_order_sum", String.valueOf(todaySum));
            j.addProperty("today_profit", money(tDay));
            j.addProperty("yesterday_profit", money(yDay));
            j.addProperty("all_profit", money(all));
            return StandInServer.ok("成功", j);
        });

        // Settled earnings in total.
        s.route("rebate/rAllProfit", p -> {
            JsonObject u = s.user(p);
            if (u == null) {
                return StandInServer.fail(1001, "用户不存在");
            }
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject o : orders(s, str(u, "id"))) {
                if ("3".equals(str(o, "orderStatus"))) {
                    sum = sum.add(amount(str(o, "userCommission")));
                }
            }
            return StandInServer.ok("成功", new JsonPrimitive(money(sum)));
        });

        // The withdrawable earnings: the profit the withdrawals (MoneyEndpoints) lower.
        s.route("rebate/rWdProfit", p -> {
            JsonObject u = s.user(p);
            return u == null ? StandInServer.fail(1001, "用户不存在") : StandInServer.ok("成功", new JsonPrimitive(str(u, "profit", "0.00")));
        });

        // The team: counts, the referrer, and a page of members (0 all, 1 direct, 2 theirs), by join time.
        s.route("rebate/subPer", p -> {
            JsonObject u = s.user(p);
            if (u == null) {
                u = MoneyEndpoints.byToken(s, p);
            }
            if (u == null) {
                return p.containsKey("SDB-Authorization") ? StandInServer.fail(1005, "登录已过期") : StandInServer.fail(1001, "用户不存在");
            }
            List<JsonObject> l1 = members(s, List.of(u));
            List<JsonObject> l2 = members(s, l1);
            List<JsonObject> list = new ArrayList<>();
            if (!"2".equals(p.get("level"))) {
                list.addAll(l1);
            }
            if (!"1".equals(p.get("level"))) {
                list.addAll(l2);
            }
            Comparator<JsonObject> byTime = Comparator.comparingLong(m -> num(str(m, "regtime")));
            list.sort("2".equals(p.get("type")) ? byTime : byTime.reversed());
            JsonArray sub = new JsonArray();
            for (JsonElement e : page(list, Math.max(1, (int) num(p.get("currentPageNo"))))) {
                JsonObject m = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("username", enc(str(m, "username")));
                row.addProperty("pic", str(m, "pic"));
                row.addProperty("mobile", mask(str(m, "mobile")));
                row.addProperty("createtime", day(num(str(m, "regtime"))));
                sub.add(row);
            }
            JsonObject j = new JsonObject();
            j.addProperty("allSub", l1.size() + l2.size());
            j.addProperty("level1All", l1.size());
            j.addProperty("level2All", l2.size());
            JsonObject ref = s.find("users", "id", str(u, "referrer"));
            if (ref != null) {
                JsonObject per = new JsonObject();
                per.addProperty("username", enc(str(ref, "username")));
                per.addProperty("wxnumber", str(ref, "wechat"));
                per.addProperty("pic", str(ref, "pic"));
                j.add("perSub", per);
            }
            j.add("subList", sub);
            return StandInServer.ok("成功", j);
        });

        // The user's rebate orders of one platform (type) and status (0 all), newest first, paged.
        s.route("rebate/subShopOrder", p -> {
            JsonObject u = s.user(p);
            if (u == null) {
                return StandInServer.fail(1001, "用户不存在");
            }
            String status = nz(p.get("orderStatus"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orders(s, str(u, "id"))) {
                if (str(o, "type").equals(nz(p.get("type"))) && ("0".equals(status) || status.isEmpty() || str(o, "orderStatus").equals(status))) {
                    list.add(o);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : page(list, Math.max(1, (int) num(p.get("currentPageNo"))))) {
                JsonObject o = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String k : new String[]{"orderId", "goodsTitle", "goodsPic", "userCommission", "createTime"}) {
                    row.addProperty(k, str(o, k));
                }
                row.addProperty("orderStatus", statusText(str(o, "orderStatus")));
                out.add(row);
            }
            // A page past the end carries no json: the list shows 暂无订单 or stops loading more.
            return out.size() == 0 ? StandInServer.ok("暂无订单", null) : StandInServer.ok("成功", out);
        });

        // Earnings messages: the orders of the user's team, newest first, with the user's share.
        s.route("team/pushOrder", p -> {
            JsonObject u = s.user(p);
            if (u == null) {
                return StandInServer.fail(1001, "用户不存在");
            }
            List<JsonObject> l1 = members(s, List.of(u));
            List<JsonObject> l2 = members(s, l1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : l1) {
                rows.addAll(pushRows(s, m, RATE1));
            }
            for (JsonObject m : l2) {
                rows.addAll(pushRows(s, m, RATE2));
            }
            rows.sort(Comparator.comparingLong((JsonObject r) -> num(str(r, "createTime"))).reversed());
            return StandInServer.ok("成功", page(rows, Math.max(1, (int) num(p.get("currentPageNo")))));
        });

        // System messages: the agent's notices and the user's own withdrawals and recharges.
        s.route("push/news", p -> {
            JsonObject u = s.user(p);
            if (u == null) {
                return StandInServer.fail(1001, "用户不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : rows(s, "sysNews", n -> str(n, "parentid").equals(str(u, "parentid")))) {
                rows.add(news(n.get("title").getAsString(), str(n, "message"), num(str(n, "createtime"))));
            }
            for (JsonObject w : rows(s, "withdrawals", w -> str(w, "userid").equals(str(u, "id")))) {
                rows.add(news("提现通知", "您申请提现" + str(w, "money") + "元，状态：" + str(w, "status"), time(str(w, "createtime"))));
            }
            for (JsonObject r : rows(s, "rechargeRecords", r -> str(r, "mobile").equals(str(u, "mobile")))) {
                rows.add(news("充值通知", "您已成功充值" + str(r, "money") + "元", num(str(r, "paytime").replaceAll("\\D", ""))));
            }
            rows.sort(Comparator.comparingLong((JsonObject r) -> num(str(r, "createtime"))).reversed());
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return StandInServer.ok("成功", out);
        });

        // The share posters of the user's agent.
        s.route("share/getShare", p -> {
            JsonObject u = s.user(p);
            if (u == null) {
                return StandInServer.fail(1001, "用户不存在");
            }
            JsonArray out = new JsonArray();
            rows(s, "sharePosters", r -> str(r, "parentid").equals(str(u, "parentid"))).forEach(out::add);
            return StandInServer.ok("成功", out);
        });

        // The daily sign-in: once a day, adding the reward to the balance.
        s.route("userInfo/userSign", p -> {
            JsonObject u = s.find("users", "mobile", nz(p.get("mobile")));
            if (u == null) {
                return StandInServer.fail(1002, "请先登录");
            }
            String today = day(System.currentTimeMillis());
            if (!rows(s, "signs", r -> str(r, "userid").equals(str(u, "id")) && str(r, "date").equals(today)).isEmpty()) {
                return StandInServer.fail(3000, "今日已签到");
            }
            JsonObject r = new JsonObject();
            r.addProperty("userid", str(u, "id"));
            r.addProperty("date", today);
            r.addProperty("reward", money(SIGN_REWARD));
            s.table("signs").add(r);
            u.addProperty("money", money(amount(str(u, "money", "0")).add(SIGN_REWARD)));
            return StandInServer.ok("签到成功，获得" + money(SIGN_REWARD) + "元", null);
        });

        // Feedback of a user.
        s.route("app/feedback", p -> {
            JsonObject u = s.user(p);
            if (u == null) {
                return StandInServer.fail(1001, "请先登录");
            } else if (nz(p.get("content")).trim().isEmpty()) {
                return StandInServer.fail(1002, "请输入反馈内容");
            }
            JsonObject f = new JsonObject();
            f.addProperty("userid", str(u, "id"));
            f.addProperty("content", p.get("content").trim());
            f.addProperty("contact", nz(p.get("contact")));
            f.addProperty("createtime", String.valueOf(System.currentTimeMillis()));
            s.table("feedbacks").add(f);
            return StandInServer.ok("提交成功，感谢您的反馈", null);
        });
    }

    /** The users whose referrer is one of the given users. */
    static List<JsonObject> members(StandInServer s, List<JsonObject> of) {
        List<String> ids = new ArrayList<>();
        of.forEach(u -> ids.add(str(u, "id")));
        return rows(s, "users", u -> !str(u, "referrer").isEmpty() && ids.contains(str(u, "referrer")));
    }

    /** A user's rebate orders, newest first. */
    static List<JsonObject> orders(StandInServer s, String userId) {
        List<JsonObject> list = rows(s, "rebateOrders", o -> str(o, "userId").equals(userId));
        list.sort(Comparator.comparingLong((JsonObject o) -> num(str(o, "createTime"))).reversed());
        return list;
    }

    /** What a member's settled orders brought in at the given share. */
    static BigDecimal settled(StandInServer s, JsonObject member, BigDecimal rate, Predicate<JsonObject> when) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : orders(s, str(member, "id"))) {
            if ("3".equals(str(o, "orderStatus")) && when.test(o)) {
                sum = sum.add(amount(str(o, "userCommission")).multiply(rate));
            }
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    private static List<JsonObject> pushRows(StandInServer s, JsonObject m, BigDecimal rate) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders(s, str(m, "id"))) {
            if ("4".equals(str(o, "orderStatus"))) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("createTime", str(o, "createTime"));
            r.addProperty("userName", enc(str(m, "username")));
            r.addProperty("userPic", str(m, "pic"));
            r.addProperty("userCommission", money(amount(str(o, "userCommission")).multiply(rate)));
            int type = (int) num(str(o, "type"));
            r.addProperty("orderpingtai", type > 0 && type < PLATFORM.length ? PLATFORM[type] : "");
            r.addProperty("price", str(o, "price"));
            r.addProperty("orderpingtaizt", statusText(str(o, "orderStatus")));
            r.addProperty("tradeId", str(o, "orderId"));
            r.addProperty("pictUrl", str(o, "goodsPic"));
            out.add(r);
        }
        return out;
    }

    private static JsonObject news(String title, String message, long time) {
        JsonObject n = new JsonObject();
        n.addProperty("title", title);
        n.addProperty("message", message);
        n.addProperty("createtime", String.valueOf(time));
        return n;
    }

    static String statusText(String status) {
        return "1".equals(status) ? "待结算" : "3".equals(status) ? "已结算" : "4".equals(status) ? "已失效" : "";
    }

    static List<JsonObject> rows(StandInServer s, String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonArray page(List<JsonObject> list, int page) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(list.size(), page * PAGE); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    static String str(JsonObject o, String field) {
        return str(o, field, "");
    }

    static String str(JsonObject o, String field, String dflt) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : dflt;
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }

    static long num(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static BigDecimal amount(String v) {
        try {
            return new BigDecimal(v);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(ms));
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    private static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private MineEndpoints() {
    }
}
