// Stand-in backend: the endpoints of the phone and the rest area (the VoIP call-back and its records,
// the partner centre, and the discover and home feed through the Retrofit Api).
package com.zenreren.shopingphone.server;

import static com.zenreren.shopingphone.server.MineEndpoints.day;
import static com.zenreren.shopingphone.server.MineEndpoints.members;
import static com.zenreren.shopingphone.server.MineEndpoints.money;
import static com.zenreren.shopingphone.server.MineEndpoints.num;
import static com.zenreren.shopingphone.server.MineEndpoints.nz;
import static com.zenreren.shopingphone.server.MineEndpoints.rows;
import static com.zenreren.shopingphone.server.MineEndpoints.settled;
import static com.zenreren.shopingphone.server.MineEndpoints.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Registers the call-back, partner and discover routes on StandInServer. A call-back passes only
 * for a known mobile, a called number of 5 to 12 digits that is not the user's own, and a positive
 * balance. It takes its region from the last numberRegions row whose prefix matches, and appends a
 * record with an id of CB plus a counter starting at 2001. Partner routes resolve partnerId to a
 * user with a partnerlevel. They sum settled orders for direct members at RATE1 and second-level
 * members at RATE2. Discover routes read the JSON form field body, where unparseable text becomes
 * an empty object.
 */
final class PhoneEndpoints {

    private static final AtomicLong SEQ = new AtomicLong(2000);
    private static final long DAY = 86400000L;

    static void register(StandInServer s) {
        // The VoIP call-back (PhoneLoginModel.goNext on the VoIP host): the service rings the user,
        // then connects the number; it is recorded, and needs a positive balance.
        s.route("Voip/app/next", p -> {
            JsonObject b = body(p);
            JsonObject u = s.find("users", "mobile", str(b, "mobile"));
            if (u == null) {
                return StandInServer.fail(1001, "请先登录");
            }
            String called = str(b, "called");
            if (!called.matches("\\d{5,12}")) {
                return StandInServer.fail(1002, "号码格式不正确");
            } else if (called.equals(str(u, "mobile"))) {
                return StandInServer.fail(1002, "不能呼叫自己的号码");
            } else if (MineEndpoints.amount(str(u, "money", "0")).signum() <= 0) {
                return StandInServer.fail(1004, "余额不足，请充值后再拨打");
            }
            String region = "未知归属地";
            for (JsonObject r : rows(s, "numberRegions", r -> called.startsWith(str(r, "prefix")))) {
                region = str(r, "region");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", "CB" + SEQ.incrementAndGet());
            c.addProperty("mobile", str(u, "mobile"));
            c.addProperty("called", called);
            c.addProperty("name", str(b, "name"));
            c.addProperty("time", System.currentTimeMillis());
            c.addProperty("state", "回拨中");
            c.addProperty("region", region);
            s.table("callRecords").add(c);
            JsonObject o = StandInServer.ok("回拨成功，请注意接听来电", null);
            o.addProperty("code", str(c, "id"));
            o.addProperty("mess", region);
            return o;
        });

        // The user's call-backs, newest first; only those to "called" when given.
        s.route("call/callRecord", p -> {
            JsonObject u = s.find("users", "mobile", nz(p.get("mobile")));
            if (u == null) {
                return StandInServer.fail(1001, "请先登录");
            }
            List<JsonObject> list = rows(s, "callRecords", c -> str(c, "mobile").equals(str(u, "mobile"))
                    && (nz(p.get("called")).isEmpty() || str(c, "called").equals(p.get("called"))));
            list.sort(Comparator.comparingLong((JsonObject c) -> c.get("time").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            list.forEach(out::add);
            return StandInServer.ok("成功", out);
        });

        s.route("call/hangUp", p -> {
            JsonObject c = s.find("callRecords", "id", nz(p.get("callId")));
            if (c == null) {
                return StandInServer.fail(1001, "通话不存在");
            }
            c.addProperty("state", "已挂断");
            return StandInServer.ok("已挂断", null);
        });

        // Partner login: a user of the agent with a partner level, by phone and password.
        s.route("partner/login", p -> {
            JsonObject u = s.find("users", "mobile", nz(p.get("mobile")));
            if (u == null || !str(u, "password").equals(p.get("password"))) {
                return StandInServer.fail(1002, "手机号或密码错误");
            } else if (str(u, "partnerlevel").isEmpty()) {
                return StandInServer.fail(1003, "您还不是合伙人");
            }
            JsonObject j = new JsonObject();
            j.addProperty("id", str(u, "id"));
            return StandInServer.ok("登录成功", j);
        });

        // The partner's dashboard: what the team's settled orders brought (this month and in all),
        // the team's new members and the share-link clicks of today and yesterday.
        s.route("partner/info", p -> {
            JsonObject u = partner(s, p);
            if (u == null) {
                return StandInServer.fail(1001, "请重新登录合伙人账号");
            }
            String today = day(System.currentTimeMillis());
            String yesterday = day(System.currentTimeMillis() - DAY);
            List<JsonObject> l1 = members(s, List.of(u));
            List<JsonObject> team = new ArrayList<>(l1);
            team.addAll(members(s, l1));
            BigDecimal month = BigDecimal.ZERO;
            BigDecimal all = BigDecimal.ZERO;
            for (JsonObject m : team) {
                BigDecimal rate = l1.contains(m) ? MineEndpoints.RATE1 : MineEndpoints.RATE2;
                all = all.add(settled(s, m, rate, o -> true));
                month = month.add(settled(s, m, rate, o -> day(num(str(o, "createTime"))).startsWith(today.substring(0, 7))));
            }
            JsonObject j = new JsonObject();
            j.addProperty("username", str(u, "username"));
            j.addProperty("mobile", str(u, "mobile"));
            j.addProperty("pic", str(u, "pic"));
            j.addProperty("level", str(u, "partnerlevel"));
            j.addProperty("income", money(month));
            j.addProperty("moneySum", money(all));
            j.addProperty("userSumT", count(team, "regtime", today));
            j.addProperty("userSumY", count(team, "regtime", yesterday));
            List<JsonObject> clicks = rows(s, "shareClicks", c -> str(c, "userid").equals(str(u, "id")));
            j.addProperty("clickSumT", count(clicks, "time", today));
            j.addProperty("clickSumY", count(clicks, "time", yesterday));
            return StandInServer.ok("成功", j);
        });

        // The partner's direct members with what their settled orders brought, ten a page.
        s.route("partner/myTeam", p -> {
            JsonObject u = partner(s, p);
            if (u == null) {
                return StandInServer.fail(1001, "请重新登录合伙人账号");
            }
            List<JsonObject> l1 = members(s, List.of(u));
            List<JsonObject> info = new ArrayList<>();
            for (JsonObject m : l1) {
                JsonObject row = new JsonObject();
                row.addProperty("username", str(m, "username"));
                row.addProperty("pic", str(m, "pic"));
                row.addProperty("commission", money(settled(s, m, MineEndpoints.RATE1, o -> true)));
                info.add(row);
            }
            info.sort(Comparator.comparing((JsonObject r) -> new BigDecimal(str(r, "commission"))).reversed());
            JsonObject j = new JsonObject();
            j.addProperty("account", str(u, "mobile"));
            j.addProperty("total", l1.size());
            j.add("info", MineEndpoints.page(info, Math.max(1, (int) num(p.get("currentPageNo")))));
            return StandInServer.ok("成功", j);
        });

        // The discover page and the home feed (Api.getDynamicList): the agent's banner slot (highest grade first), its
        // notices, and a page of its news, newest first.
        s.route("dynamic/getList", p -> {
            JsonObject b = body(p);
            String parent = str(b, "parentId");
            JsonArray banner = new JsonArray();
            for (JsonObject r : StewardEndpoints.banners(s, r -> str(r, "parentid").equals(parent) && "4".equals(str(r, "adtype")))) {
                JsonObject one = new JsonObject();
                one.addProperty("adtype", 4);
                one.addProperty("path", str(r, "path"));
                one.addProperty("url", str(r, "url"));
                banner.add(one);
            }
            JsonArray notice = new JsonArray();
            rows(s, "notices", r -> str(r, "parentid").equals(parent)).forEach(r -> notice.add(str(r, "text")));
            List<JsonObject> news = rows(s, "news", r -> str(r, "parentid").equals(parent));
            news.sort(Comparator.comparingLong((JsonObject r) -> num(str(r, "createtime"))).reversed());
            JsonObject j = new JsonObject();
            j.add("banner", banner);
            j.add("notice", notice);
            j.add("news", MineEndpoints.page(news, Math.max(1, (int) num(str(b, "page")))));
            return StandInServer.ok("成功", j);
        });

        // The discover page's modules and shops of the agent.
        s.route("dynamic/findPic", p -> {
            String parent = str(body(p), "parentId");
            JsonObject j = new JsonObject();
            for (String t : new String[]{"findPic", "findShop"}) {
                JsonArray a = new JsonArray();
                rows(s, t, r -> str(r, "parentid").equals(parent)).forEach(a::add);
                j.add(t, a);
            }
            return StandInServer.ok("成功", j);
        });
    }

    /** The form field "body" of the Retrofit calls, a JSON object. */
    private static JsonObject body(Map<String, String> p) {
        try {
            JsonElement e = JsonParser.parseString(nz(p.get("body")));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonObject partner(StandInServer s, Map<String, String> p) {
        JsonObject u = s.find("users", "id", nz(p.get("partnerId")));
        return u == null || str(u, "partnerlevel").isEmpty() ? null : u;
    }

    private static String count(List<JsonObject> rows, String timeField, String day) {
        int n = 0;
        for (JsonObject r : rows) {
            if (day(num(str(r, timeField))).equals(day)) {
                n++;
            }
        }
        return String.valueOf(n);
    }

    private PhoneEndpoints() {
    }
}
