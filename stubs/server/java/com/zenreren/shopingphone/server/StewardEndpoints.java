// Stand-in backend: the endpoints of the steward area. Admins (table admins) sign in; their settings,
// subscribers, recharge cards and call records are kept per admin id (userid). The contact details and
// ad entries are those of the admin's agent (parentid) that the app reads: agents and banners.
package com.zenreren.shopingphone.server;

import static com.zenreren.shopingphone.server.CircleEndpoints.nextId;
import static com.zenreren.shopingphone.server.CircleEndpoints.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class StewardEndpoints {

    private static final int PAGE = 10;
    private static final String[] SUBSCRIBER = {"username", "password", "adid", "pid", "fenrun", "fenrunbl", "fuzeren",
            "zhifu", "fenrunkg", "xiaji", "zhifufenrun", "fen", "feilv", "yinqing", "pic"};

    static void register(StandInServer s) {
        s.route("wapadmin/login", p -> {
            JsonObject a = s.find("admins", "mobile", str(p.get("mobile")));
            if (a == null) {
                return StandInServer.fail(1002, "账号不存在");
            } else if (!str(a, "password").equals(p.get("password"))) {
                return StandInServer.fail(1003, "密码错误");
            }
            JsonObject user = new JsonObject();
            for (String f : new String[]{"id", "mobile", "agentprefix", "agentlogo", "adid", "pid"}) {
                if (!str(a, f).isEmpty()) {
                    user.addProperty(f, str(a, f));
                }
            }
            JsonArray users = new JsonArray();
            users.add(user);
            JsonObject json = new JsonObject();
            json.add("users", users);
            return StandInServer.ok("登录成功", json);
        });

        s.route("wapadmin/updatePwd", p -> {
            JsonObject a = s.find("admins", "mobile", str(p.get("mobile")));
            if (a == null) {
                a = s.find("admins", "id", str(p.get("userid")));
            }
            if (a == null) {
                return StandInServer.fail(1002, "账号不存在");
            } else if (!str(a, "password").equals(p.get("oldpwd"))) {
                return StandInServer.fail(1003, "原密码错误");
            } else if (str(p.get("newpwd")).length() < 6) {
                return StandInServer.fail(1004, "新密码不能少于6位");
            }
            a.addProperty("password", p.get("newpwd"));
            return StandInServer.ok("密码修改成功", null);
        });

        // The "contact us" record of the admin's agent (its service number is the agent's kefu, which
        // admin/aboutApp shows); an empty one is made on first use.
        s.route("app/Appabout", p -> admin(s, p, a -> {
            JsonObject agent = s.find("agents", "parentid", str(a, "parentid"));
            if (agent == null) {
                agent = new JsonObject();
                agent.addProperty("id", String.valueOf(nextId(s, "agents")));
                agent.addProperty("parentid", str(a, "parentid"));
                s.table("agents").add(agent);
            }
            JsonObject about = new JsonObject();
            for (String f : new String[]{"id", "kefu", "wechat", "time", "pic"}) {
                if (!str(agent, f).isEmpty()) {
                    about.addProperty("kefu".equals(f) ? "number" : f, str(agent, f));
                }
            }
            return StandInServer.ok("成功", about);
        }));

        s.route("app/AppUpdateAbout", p -> admin(s, p, a -> {
            JsonObject agent = s.find("agents", "id", str(p.get("id")));
            if (agent == null || !str(agent, "parentid").equals(str(a, "parentid"))) {
                return StandInServer.fail(1004, "记录不存在");
            }
            agent.addProperty("kefu", str(p.get("number")));
            set(agent, p, "wechat", "time");
            if (!str(p.get("pic")).isEmpty()) {
                agent.addProperty("pic", p.get("pic"));
            }
            return StandInServer.ok("修改成功", null);
        }));

        // The admin's branding: prefix, logo, ad id and pid.
        s.route("app/upDeploy", p -> admin(s, p, a -> {
            a.addProperty("agentprefix", str(p.get("prefix")));
            a.addProperty("adid", str(p.get("adid")));
            a.addProperty("pid", str(p.get("pid")));
            if (!str(p.get("agentlogo")).isEmpty()) {
                a.addProperty("agentlogo", p.get("agentlogo"));
            }
            return StandInServer.ok("配置成功", null);
        }));

        // Ad entries of one kind (adtype) of the admin's agent, the banners app/homeBanner answers (the
        // picture is their path), highest grade first.
        s.route("wapadmin/selectAdvert", p -> admin(s, p, a -> {
            List<JsonObject> list = banners(s, r -> str(r, "parentid").equals(str(a, "parentid"))
                    && str(r, "adtype").equals(str(p.get("adtype"))));
            JsonArray out = new JsonArray();
            for (JsonObject r : list) {
                JsonObject row = r.deepCopy();
                row.addProperty("pic", str(r, "path"));
                row.addProperty("logo", str(r, "path"));
                out.add(row);
            }
            return StandInServer.ok("成功", out);
        }));

        s.route("wapadmin/insertAdvert", p -> admin(s, p, a -> {
            if (str(p.get("pic")).isEmpty()) {
                return StandInServer.fail(1002, "请先上传图片");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", String.valueOf(nextId(s, "banners")));
            r.addProperty("parentid", str(a, "parentid"));
            set(r, p, "adtype", "title", "url");
            r.addProperty("path", p.get("pic"));
            r.addProperty("grade", 1);
            r.addProperty("datastatus", true);
            s.table("banners").add(r);
            return StandInServer.ok("添加成功", null);
        }));

        s.route("wapadmin/updateAdvert", p -> admin(s, p, a -> {
            JsonObject r = banner(s, p, a);
            if (r == null) {
                return StandInServer.fail(1004, "记录不存在");
            } else if (!str(p.get("grade")).matches("\\d{1,4}")) {
                return StandInServer.fail(1002, "优先级不正确");
            }
            r.addProperty("grade", Integer.parseInt(p.get("grade")));
            set(r, p, "url");
            if (p.containsKey("title")) {
                set(r, p, "title");
            }
            if (!str(p.get("pic")).isEmpty()) {
                r.addProperty("path", p.get("pic"));
            }
            return StandInServer.ok("修改成功", null);
        }));

        s.route("wapadmin/deleteAdvert", p -> admin(s, p, a -> {
            JsonObject r = banner(s, p, a);
            if (r == null) {
                return StandInServer.fail(1004, "记录不存在");
            }
            s.table("banners").remove(r);
            return StandInServer.ok("删除成功", null);
        }));

        // The admin's subscribers whose name or number contains the search text, ten a page, with the total.
        s.route("wapadmin/selectSubscriber", p -> admin(s, p, a -> {
            String q = str(p.get("username"));
            List<JsonObject> list = rows(s, "subscribers", r -> str(r, "userid").equals(str(a, "id"))
                    && (str(r, "username").contains(q) || str(r, "mobile").contains(q)));
            JsonObject json = new JsonObject();
            json.addProperty("totlenum", list.size());
            json.add("users", page(list, p.get("curPage")));
            return StandInServer.ok("成功", json);
        }));

        s.route("wapadmin/insertSubscriber", p -> admin(s, p, a -> {
            JsonObject bad = checkSubscriber(p);
            if (bad != null) {
                return bad;
            } else if (!rows(s, "subscribers", r -> str(r, "userid").equals(str(a, "id"))
                    && str(r, "username").equals(p.get("username"))).isEmpty()) {
                return StandInServer.fail(1005, "用户名已存在");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", String.valueOf(nextId(s, "subscribers")));
            r.addProperty("userid", str(a, "id"));
            r.addProperty("parentid", str(a, "parentid"));
            r.addProperty("mobile", p.get("username"));
            r.addProperty("blance", "0.00");
            r.addProperty("shopblance", "0.00");
            set(r, p, SUBSCRIBER);
            s.table("subscribers").add(r);
            return StandInServer.ok("添加成功", null);
        }));

        // Saves the fields sent (all of them from the edit screen, rate and line from the amend screen).
        s.route("wapadmin/updateSubscriber", p -> admin(s, p, a -> {
            JsonObject r = own(s, "subscribers", p, a);
            if (r == null) {
                return StandInServer.fail(1004, "用户不存在");
            }
            JsonObject bad = p.containsKey("username") ? checkSubscriber(p) : null;
            if (bad != null) {
                return bad;
            }
            for (String f : SUBSCRIBER) {
                if (p.containsKey(f)) {
                    set(r, p, f);
                }
            }
            return StandInServer.ok("修改成功", null);
        }));

        s.route("wapadmin/bindShop", p -> admin(s, p, a -> {
            JsonObject r = subscriber(s, a, p.get("mobile"));
            if (r == null) {
                return StandInServer.fail(1004, "该手机号不是您的用户");
            } else if (!str(p.get("shopid")).matches("\\d+")) {
                return StandInServer.fail(1002, "店铺ID不正确");
            }
            r.addProperty("shopid", p.get("shopid"));
            return StandInServer.ok("绑定成功", null);
        }));

        // Credits (kind 1) or debits (kind 2) the balance (type 0) or the shopping balance (type 1).
        s.route("wapadmin/rechargeSubscriber", p -> admin(s, p, a -> {
            JsonObject r = subscriber(s, a, p.get("mobile"));
            if (r == null) {
                return StandInServer.fail(1004, "该手机号不是您的用户");
            } else if (!str(p.get("money")).matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(p.get("money")).signum() <= 0) {
                return StandInServer.fail(1002, "金额不正确");
            }
            String field = "1".equals(p.get("type")) ? "shopblance" : "blance";
            boolean debit = "2".equals(p.get("kind"));
            BigDecimal money = new BigDecimal(p.get("money"));
            BigDecimal balance = new BigDecimal(str(r, field).isEmpty() ? "0" : str(r, field));
            if (debit && money.compareTo(balance) > 0) {
                return StandInServer.fail(1010, "余额不足");
            }
            String now = (debit ? balance.subtract(money) : balance.add(money)).setScale(2, RoundingMode.HALF_UP).toPlainString();
            r.addProperty(field, now);
            JsonObject log = new JsonObject();
            log.addProperty("userid", str(a, "id"));
            log.addProperty("mobile", str(r, "mobile"));
            log.addProperty("field", field);
            log.addProperty("money", (debit ? "-" : "") + money.toPlainString());
            s.table("recharge_logs").add(log);
            return StandInServer.ok((debit ? "扣款成功" : "充值成功") + "，当前余额" + now + "元", null);
        }));

        // The admin's recharge cards, filtered, ten a page, with the count.
        s.route("wapadmin/selectRechargeCard", p -> admin(s, p, a -> {
            String no = str(p.get("cardno")), money = str(p.get("money")), status = str(p.get("status"));
            String mobile = str(p.get("mobile")), from = str(p.get("cardnoFrom")), to = str(p.get("cardnoTo"));
            List<JsonObject> list = rows(s, "cards", r -> str(r, "userid").equals(str(a, "id"))
                    && (no.isEmpty() || str(r, "cardno").contains(no))
                    && (money.isEmpty() || new BigDecimal(str(r, "money")).compareTo(amount(money)) == 0)
                    && (status.isEmpty() || str(r, "status").equals(status))
                    && (mobile.isEmpty() || str(r, "mobile").contains(mobile))
                    && (from.isEmpty() || str(r, "cardno").compareTo(from) >= 0)
                    && (to.isEmpty() || str(r, "cardno").compareTo(to) <= 0));
            JsonObject json = new JsonObject();
            json.addProperty("totlenum", list.size());
            json.add("rechargeablecards", page(list, p.get("curPage")));
            return StandInServer.ok("成功", json);
        }));

        // Redeems an unused card of the admin (parentid) for one of its subscribers: the card's money
        // goes to the balance.
        s.route("pay/insertPayinfoByJson", p -> {
            JsonObject a = s.find("admins", "id", str(p.get("parentid")));
            if (a == null) {
                return StandInServer.fail(1001, "请先登录管家账号");
            }
            JsonObject card = null;
            for (JsonObject r : rows(s, "cards", r -> str(r, "userid").equals(str(a, "id")))) {
                card = str(r, "cardno").equals(p.get("cardno")) ? r : card;
            }
            JsonObject sub = subscriber(s, a, p.get("mobile"));
            if (card == null) {
                return StandInServer.fail(1006, "卡号不存在");
            } else if (!str(card, "pwd").equals(p.get("pwd"))) {
                return StandInServer.fail(1007, "卡密错误");
            } else if (card.get("status").getAsInt() != 0) {
                return StandInServer.fail(1008, "该卡已使用");
            } else if (sub == null) {
                return StandInServer.fail(1004, "该手机号不是您的用户");
            }
            card.addProperty("status", 1);
            card.addProperty("mobile", str(sub, "mobile"));
            sub.addProperty("blance", new BigDecimal(str(sub, "blance")).add(new BigDecimal(str(card, "money")))
                    .setScale(2, RoundingMode.HALF_UP).toPlainString());
            return StandInServer.ok("充值成功", null);
        });

        // Call records of the admin's subscribers between two days (yyyy-MM-dd), newest first.
        s.route("wapadmin/selectCallRecord", p -> admin(s, p, a -> {
            String from = str(p.get("starttime")), to = str(p.get("endtime")), called = str(p.get("called"));
            List<JsonObject> list = rows(s, "callrecords", r -> str(r, "userid").equals(str(a, "id"))
                    && str(r, "starttime").substring(0, 10).compareTo(from) >= 0
                    && str(r, "starttime").substring(0, 10).compareTo(to) <= 0
                    && str(r, "called").contains(called));
            list.sort(Comparator.comparing((JsonObject r) -> str(r, "starttime")).reversed());
            JsonArray out = new JsonArray();
            list.forEach(out::add);
            return StandInServer.ok("成功", out);
        }));
    }

    /** Runs the call for the signed-in admin named by userid, or refuses it. */
    private static Object admin(StandInServer s, Map<String, String> p, Function<JsonObject, Object> call) {
        JsonObject a = s.find("admins", "id", str(p.get("userid")));
        return a == null ? StandInServer.fail(1001, "请先登录管家账号") : call.apply(a);
    }

    private static JsonObject own(StandInServer s, String table, Map<String, String> p, JsonObject a) {
        JsonObject r = s.find(table, "id", str(p.get("id")));
        return r != null && str(r, "userid").equals(str(a, "id")) ? r : null;
    }

    private static JsonObject banner(StandInServer s, Map<String, String> p, JsonObject a) {
        JsonObject r = s.find("banners", "id", str(p.get("id")));
        return r != null && str(r, "parentid").equals(str(a, "parentid")) ? r : null;
    }

    private static JsonObject subscriber(StandInServer s, JsonObject a, String mobile) {
        List<JsonObject> list = rows(s, "subscribers", r -> str(r, "userid").equals(str(a, "id"))
                && str(r, "mobile").equals(str(mobile)));
        return list.isEmpty() ? null : list.get(0);
    }

    private static JsonObject checkSubscriber(Map<String, String> p) {
        if (str(p.get("username")).isEmpty() || str(p.get("password")).isEmpty()) {
            return StandInServer.fail(1002, "用户名和密码不能为空");
        }
        String ratio = str(p.get("fenrunbl"));
        if (!ratio.isEmpty() && (!ratio.matches("\\d+(\\.\\d+)?") || Double.parseDouble(ratio) > 100)) {
            return StandInServer.fail(1002, "分润比例应在0到100之间");
        }
        return null;
    }

    /** The banners kept, highest grade first: the order the admin gives them, in which the app shows them. */
    static List<JsonObject> banners(StandInServer s, Predicate<JsonObject> keep) {
        List<JsonObject> list = rows(s, "banners", keep);
        list.sort(Comparator.comparingInt((JsonObject r) -> -r.get("grade").getAsInt()));
        return list;
    }

    private static List<JsonObject> rows(StandInServer s, String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonArray page(List<JsonObject> list, String curPage) {
        int page = Math.max(1, (int) CircleEndpoints.num(curPage));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(list.size(), page * PAGE); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static BigDecimal amount(String v) {
        try {
            return new BigDecimal(v);
        } catch (NumberFormatException e) {
            return BigDecimal.valueOf(-1);
        }
    }

    private static void set(JsonObject r, Map<String, String> p, String... fields) {
        for (String f : fields) {
            r.addProperty(f, str(p.get(f)));
        }
    }
}
