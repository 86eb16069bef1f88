// Stand-in backend: the endpoints of the money area (balances, bound accounts, withdrawals, card
// recharge, online recharge and membership orders, cloud-pay registration, merchant accounts).
package com.zenreren.shopingphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class MoneyEndpoints {

    /** Alipay's limit for one withdrawal to an Alipay account. */
    static final BigDecimal ALIPAY_LIMIT = new BigDecimal("1500");
    private static final AtomicLong SEQ = new AtomicLong(1000);

    static void register(StandInServer s) {
        // The withdrawable profit of the user (the jifen and earnings pages).
        if (!s.has("rebate/rWdProfit")) {
            s.route("rebate/rWdProfit", p -> {
                JsonObject u = s.user(p);
                return u == null ? StandInServer.fail(1001, "用户不存在") : StandInServer.ok("成功", new JsonPrimitive(str(u, "profit", "0.00")));
            });
        }

        // Balances and bound accounts of one user.
        s.route("pay/accountInfo", p -> {
            JsonObject u = s.user(p);
            if (u == null) {
                return StandInServer.fail(1001, "用户不存在");
            }
            JsonObject j = new JsonObject();
            for (String f : new String[]{"money", "shopBalance", "profit", "membertime", "aliaccount", "aliname", "bankaccount", "realname", "bankname"}) {
                j.addProperty(f, str(u, f, f.equals("membertime") ? "0" : ""));
            }
            return StandInServer.ok("成功", j);
        });

        s.route("pay/writePay", p -> {
            JsonObject u = s.user(p);
            String account = nz(p.get("aliaccount"));
            if (u == null) {
                return StandInServer.fail(1001, "用户不存在");
            } else if (!account.matches("1\\d{10}") && !account.matches("[^@\\s]+@[^@\\s]+\\.[a-zA-Z]+")) {
                return StandInServer.fail(1002, "支付宝账号格式不正确");
            } else if (nz(p.get("name")).isEmpty()) {
                return StandInServer.fail(1002, "支付宝姓名不能为空");
            }
            u.addProperty("aliaccount", account);
            u.addProperty("aliname", p.get("name"));
            return StandInServer.ok("绑定成功", null);
        });

        s.route("pay/closePay", p -> {
            JsonObject u = s.user(p);
            if (u == null || str(u, "aliaccount", "").isEmpty()) {
                return StandInServer.fail(1003, "未绑定支付宝账户");
            }
            u.addProperty("aliaccount", "");
            u.addProperty("aliname", "");
            return StandInServer.ok("解绑成功", null);
        });

        s.route("pay/writeBank", p -> {
            JsonObject u = s.user(p);
            if (u == null) {
                return StandInServer.fail(1001, "用户不存在");
            } else if (!nz(p.get("bankaccount")).matches("\\d{12,19}")) {
                return StandInServer.fail(1002, "银行卡号格式不正确");
            } else if (nz(p.get("realname")).isEmpty() || nz(p.get("bankname")).isEmpty()) {
                return StandInServer.fail(1002, "持卡人和开户银行不能为空");
            }
            u.addProperty("bankaccount", p.get("bankaccount"));
            u.addProperty("realname", p.get("realname"));
            u.addProperty("bankname", p.get("bankname"));
            return StandInServer.ok("绑定成功", null);
        });

        s.route("pay/closeBank", p -> {
            JsonObject u = s.user(p);
            if (u == null || str(u, "bankaccount", "").isEmpty()) {
                return StandInServer.fail(1003, "未绑定银行卡");
            }
            u.addProperty("bankaccount", "");
            u.addProperty("bankname", "");
            return StandInServer.ok("解绑成功", null);
        });

        // Withdrawals: type 1 from the profit, else from the balance; to the bound card or Alipay.
        s.route("lianlian/paymentApp", p -> withdraw(s, s.user(p), p.get("money"), p.get("type"), "bank"));
        s.route("pay/rewardsAliPay", p -> withdraw(s, s.user(p), p.get("money"), p.get("type"), "bank"));
        s.route("aliPayment/paymentApp", p -> withdraw(s, s.user(p), p.get("money"), p.get("type"), "alipay"));
        // The profit withdrawal knows its user by the token only.
        s.route("rebate/rProfitWithdrawal", p -> {
            JsonObject u = byToken(s, p);
            if (u == null) {
                return StandInServer.fail(1005, "登录已过期");
            }
            return withdraw(s, u, p.get("money"), "1", str(u, "aliaccount", "").isEmpty() ? "bank" : "alipay");
        });

        // The money records of a user, newest first, ten a page: withdrawals and order commissions.
        s.route("pay/moneyRecord", p -> {
            JsonObject u = s.user(p);
            if (u == null) {
                return StandInServer.fail(1001, "用户不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("withdrawals")) {
                if (e.getAsJsonObject().get("userid").getAsString().equals(u.get("id").getAsString())) {
                    JsonObject w = e.getAsJsonObject().deepCopy();
                    w.addProperty("kind", "1");
                    rows.add(w);
                }
            }
            for (JsonElement e : s.table("commissions")) {
                if (e.getAsJsonObject().get("userid").getAsString().equals(u.get("id").getAsString())) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("kind", "2");
                    rows.add(c);
                }
            }
            rows.sort((a, b) -> b.get("createtime").getAsString().compareTo(a.get("createtime").getAsString()));
            int page = Math.max(1, parseInt(p.get("curPage")));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
                out.add(rows.get(i));
            }
            return StandInServer.ok("成功", out);
        });

        // The goods of one of the user's commission orders.
        s.route("rebate/orderDetails", p -> {
            JsonObject c = s.find("commissions", "orderid", nz(p.get("orderid")));
            if (c == null || !c.get("userid").getAsString().equals(nz(p.get("userid")))) {
                return StandInServer.fail(1002, "订单不存在");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("orderItems")) {
                if (e.getAsJsonObject().get("orderid").getAsString().equals(p.get("orderid"))) {
                    out.add(e);
                }
            }
            return StandInServer.ok("成功", out);
        });

        // Recharge a number with a card: the token must be live, the card right and unused.
        s.route("recharge/payinfo", p -> {
            if (byToken(s, p) == null) {
                return StandInServer.fail(1005, "登录已过期");
            }
            JsonObject card = s.find("rechargeCards", "cardNo", nz(p.get("Cardno")));
            if (card == null) {
                card = s.find("cards", "cardNo", nz(p.get("Cardno")));
            }
            if (card == null || !card.get("cardPwd").getAsString().equals(p.get("Pwd"))) {
                return StandInServer.fail(1002, "卡号或密码错误");
            } else if (card.has("usedBy")) {
                return StandInServer.fail(1003, "该卡已被使用");
            }
            JsonObject u = s.find("users", "mobile", nz(p.get("Mobile")));
            if (u == null) {
                return StandInServer.fail(1001, "该手机号未注册");
            }
            String field = "shop".equals(str(card, "kind", "")) ? "shopBalance" : "money";
            BigDecimal value = new BigDecimal(card.get("money").getAsString());
            u.addProperty(field, amount(str(u, field, "0")).add(value).setScale(2, RoundingMode.HALF_UP).toPlainString());
            card.addProperty("usedBy", u.get("id").getAsString());
            JsonObject r = new JsonObject();
            r.addProperty("userid", u.get("id").getAsString());
            r.addProperty("mobile", u.get("mobile").getAsString());
            r.addProperty("money", value.setScale(2, RoundingMode.HALF_UP).toPlainString());
            r.addProperty("type", 1);
            r.addProperty("status", true);
            r.addProperty("cardtype", "shop".equals(str(card, "kind", "")) ? 2 : 1);
            r.addProperty("alistatus", "");
            r.addProperty("paytime", "/Date(" + System.currentTimeMillis() + ")/");
            s.table("rechargeRecords").add(r);
            return StandInServer.ok("充值成功", null);
        });

        // The online recharge packages of an agent.
        s.route("recharge/getPayOnline", p -> {
            if (s.find("users", "mobile", nz(p.get("mobile"))) == null) {
                return StandInServer.fail(1001, "请先登录");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("payPackages")) {
                if (e.getAsJsonObject().get("parentid").getAsString().equals(p.get("parentid"))) {
                    out.add(e);
                }
            }
            return StandInServer.ok("成功", out);
        });

        // Orders paid by Alipay or WeChat: stored unpaid with the pay request the app hands to the
        // pay SDK; nothing here marks them paid (payment is not rebuilt).
        s.route("aliApp/aliPay", p -> payOrder(s, p.get("mobile"), s.find("payPackages", "id", nz(p.get("orderNo"))), "recharge", "alipay"));
        s.route("wxApp/wxPay", p -> {
            JsonObject item = s.find("payPackages", "id", nz(p.get("orderNo")));
            return payOrder(s, p.get("mobile"), item != null ? item : s.find("memberPlans", "id", nz(p.get("orderNo"))),
                    item != null ? "recharge" : "member", "wechat");
        });
        s.route("aliApp/memberPay", p -> payOrder(s, p.get("mobile"), s.find("memberPlans", "parentid", nz(p.get("parentId"))), "member", "alipay"));
        s.route("aliApp/rewardsPay", p -> {
            String money = nz(p.get("ownMoney"));
            if (!money.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(money).signum() <= 0) {
                return StandInServer.fail(1002, "充值金额不正确");
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", "topup");
            item.addProperty("alimoney", money);
            return payOrder(s, p.get("mobile"), item, "topup", "alipay");
        });

        // Cloud-pay (SDJ) registration of a user: its page and the user's numbers there.
        if (!s.has("sdj/merchant/sdjRegUrl")) {
            s.route("sdj/merchant/sdjRegUrl", p -> {
                JsonObject u = s.find("users", "id", nz(p.get("id")));
                JsonObject o = new JsonObject();
                if (u == null) {
                    o.addProperty("code", 404);
                    o.addProperty("msg", "用户不存在");
                    return o;
                }
                o.addProperty("code", 200);
                o.addProperty("regUrl", "https://api.example/SbdVoip/sdj/merchant/register.html");
                o.addProperty("returnUrl", "https://api.example/SbdVoip/sdj/merchant/done.html");
                o.addProperty("partnerNo", "P" + str(u, "parentid", ""));
                o.addProperty("userNo", "U" + u.get("id").getAsString());
                o.addProperty("hasRegSdj", "1".equals(str(u, "hasRegSdj", "0")));
                return o;
            });
        }
        s.route("sdj/merchant/register.html", p -> "<html><body>云闪付商户注册 " + nz(p.get("partnerNo")) + " " + nz(p.get("userNo")) + "</body></html>");

        // A merchant (promotion) account added by a user; names are unique.
        s.route("wapadmin/addMerchant", p -> {
            if (s.user(p) == null) {
                return StandInServer.fail(1001, "请先登录");
            } else if (nz(p.get("name")).isEmpty() || nz(p.get("pwd")).length() < 6) {
                return StandInServer.fail(1002, "商户名称或密码不正确");
            } else if (s.find("merchants", "name", p.get("name")) != null) {
                return StandInServer.fail(1003, "商户名称已存在");
            }
            JsonObject m = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (!e.getKey().equals("SDB-Authorization")) {
                    m.addProperty(e.getKey(), e.getValue());
                }
            }
            m.addProperty("id", String.valueOf(SEQ.incrementAndGet()));
            s.table("merchants").add(m);
            return StandInServer.ok("添加成功", null);
        });
    }

    /** Lowers the balance (type 1: the profit) by the amount, sent to the bound account, and records it. */
    static JsonObject withdraw(StandInServer s, JsonObject u, String money, String type, String way) {
        if (u == null) {
            return StandInServer.fail(1001, "用户不存在");
        }
        if (money == null || !money.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(money).signum() <= 0) {
            return StandInServer.fail(1002, "提现金额不正确");
        }
        BigDecimal amount = new BigDecimal(money);
        String account = str(u, "alipay".equals(way) ? "aliaccount" : "bankaccount", "");
        if (account.isEmpty()) {
            return StandInServer.fail(1003, "alipay".equals(way) ? "请先绑定支付宝账户" : "请先绑定银行卡");
        } else if ("alipay".equals(way) && amount.compareTo(ALIPAY_LIMIT) > 0) {
            return StandInServer.fail(1002, "超过支付宝单笔提现限额");
        }
        String field = "1".equals(type) ? "profit" : "money";
        BigDecimal balance = amount(str(u, field, "0"));
        if (amount.compareTo(balance) > 0) {
            return StandInServer.fail(1004, "可提现余额不足");
        }
        u.addProperty(field, balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonObject w = new JsonObject();
        w.addProperty("id", String.valueOf(SEQ.incrementAndGet()));
        w.addProperty("userid", u.get("id").getAsString());
        w.addProperty("money", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        w.addProperty("from", field);
        w.addProperty("way", way);
        w.addProperty("account", account);
        w.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        w.addProperty("status", "处理中");
        s.table("withdrawals").add(w);
        return StandInServer.ok("提现申请已提交，预计1-3个工作日到账", null);
    }

    /** Stores an unpaid order for the item and answers the pay request of the channel. */
    static JsonObject payOrder(StandInServer s, String mobile, JsonObject item, String kind, String channel) {
        JsonObject u = s.find("users", "mobile", nz(mobile));
        if (u == null) {
            return StandInServer.fail(1001, "请先登录");
        } else if (item == null) {
            return StandInServer.fail(1002, "套餐不存在");
        }
        String money = str(item, "alimoney", str(item, "price", "0"));
        JsonObject order = newOrder(s, u, kind, channel, money);
        order.addProperty("item", item.get("id").getAsString());
        JsonObject out = StandInServer.ok("订单已创建，请完成支付", payRequest(channel, order));
        out.addProperty("OrderNum", order.get("orderNum").getAsString());
        return out;
    }

    static JsonObject newOrder(StandInServer s, JsonObject u, String kind, String channel, String money) {
        JsonObject order = new JsonObject();
        order.addProperty("orderNum", "PO" + System.currentTimeMillis() + SEQ.incrementAndGet());
        order.addProperty("userid", u.get("id").getAsString());
        order.addProperty("kind", kind);
        order.addProperty("channel", channel);
        order.addProperty("money", amount(money).setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("status", "unpaid");
        s.table("payOrders").add(order);
        return order;
    }

    /** What the pay SDK of the channel is handed: Alipay's order string or WeChat's fields (as a string). */
    static JsonPrimitive payRequest(String channel, JsonObject order) {
        String no = order.get("orderNum").getAsString();
        if ("wechat".equals(channel)) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx0000000000000000");
            wx.addProperty("partnerid", "1900000109");
            wx.addProperty("prepayid", "wx" + no);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", Long.toHexString(no.hashCode() & 0xffffffffL));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the upper-case hex of Java's String.hashCode over this JSON text, with
            // no key involved. WeChat Pay instead signs the sorted request fields together with
            // the merchant's API key, using MD5 or HMAC-SHA256.
            wx.addProperty("sign", Integer.toHexString(wx.toString().hashCode()).toUpperCase(Locale.ROOT));
            return new JsonPrimitive(wx.toString());
        }
        // The order string carries no sign or sign_type field. An order string that Alipay issues
        // for alipay.trade.app.pay is signed with the merchant's RSA2 key.
        return new JsonPrimitive("app_id=2021000000000000&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\""
                + no + "\",\"total_amount\":\"" + order.get("money").getAsString() + "\"}");
    }

    /** The user whose live token the request carries, or null. */
    static JsonObject byToken(StandInServer s, Map<String, String> p) {
        String token = nz(p.get("SDB-Authorization"));
        JsonObject u = token.isEmpty() ? null : s.find("users", "token", token);
        if (u == null || !u.has("tokenTime") || System.currentTimeMillis() - u.get("tokenTime").getAsLong() > AccountEndpoints.TOKEN_MS) {
            return null;
        }
        return u;
    }

    static String str(JsonObject o, String field, String dflt) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : dflt;
    }

    static BigDecimal amount(String v) {
        try {
            return new BigDecimal(v);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }

    static int parseInt(String v) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
