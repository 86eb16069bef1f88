// Stand-in backend: the endpoints of the refuel area (purchases at a station and their pay page).
package com.zenreren.shopingphone.server;

import static com.zenreren.shopingphone.server.AppEndpoints.nz;
import static com.zenreren.shopingphone.server.AppEndpoints.num;
import static com.zenreren.shopingphone.server.AppEndpoints.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;

/**
 * Registers three routes on the given server that share its gasOrders table. The two order routes
 * check the caller's login, then the station, the grade and the gun, in that order, and then call
 * newOrder. newOrder appends an unpaid row whose orderSn is "G" followed by 100001 plus the
 * table's current size, so the first order is G100001. The first route also needs couponRefusal to
 * return null. The second checks the amount and adds litres as the amount divided by the grade's
 * price. The pay page route looks the order up by orderSn and renders its stored status.
 */
final class GasEndpoints {

    /** The app's oil codes: OIL_1 is 90#, OIL_2 92# ... (CommonUtil.getOilName). */
    static final List<String> OIL_CODES = Arrays.asList("90", "92", "95", "98", "101", "-40", "-35", "-30", "-20",
            "-10", "国四0", "0", "CNG", "LNG");
    /** A purchase needs at least this much gift coupon (礼券) left. */
    static final double MIN_COUPON = 10.0;
    static final String PAY_PAGE = "https://api.example/SbdVoip/gash5/gasPay.html?orderSn=";

    static void register(StandInServer s) {
        // Channel 1: a purchase of one grade at one gun; the user's gift coupon must be valid and
        // enough (1010 otherwise). The answer is the pay page of the new, unpaid order.
        s.route("gas/recordUserBuy", p -> {
            JsonObject user = s.user(p);
            if (user == null) {
                return StandInServer.fail(1000, "请先登录");
            }
            JsonObject station = s.find("gasStations", "gasid", nz(p.get("gasId")));
            if (station == null) {
                return StandInServer.fail(4004, "油站不存在");
            }
            String oilNum = nz(p.get("oilNum"));
            int code = oilNum.startsWith("OIL_") ? (int) num(oilNum.substring(4), 0) : 0;
            JsonObject oil = code < 1 || code > OIL_CODES.size() ? null : AppEndpoints.oilOf(station, OIL_CODES.get(code - 1), "");
            if (oil == null) {
                return StandInServer.fail(4001, "该油站没有此油号");
            }
            if (!hasGun(str(oil, "gunNos"), p.get("oilGun"))) {
                return StandInServer.fail(4002, "该油枪号不存在");
            }
            String refused = couponRefusal(s, user);
            if (refused != null) {
                return StandInServer.fail(1010, refused);
            }
            JsonObject order = newOrder(s, user, station.get("gasid").getAsString(), str(station, "gasname"),
                    str(oil, "oilname"), p.get("oilGun"), nz(p.get("channel")));
            order.addProperty("price", str(oil, "priceyfq"));
            return StandInServer.ok("下单成功", new JsonPrimitive(PAY_PAGE + str(order, "orderSn")));
        });

        // Channel 2: an order of an amount in yuan for one grade and gun; litres at the grade's price.
        s.route("gas/ch2CreateOrder", p -> {
            JsonObject user = s.user(p);
            if (user == null) {
                return StandInServer.fail(1000, "请先登录");
            }
            JsonObject station = s.find("gasCh2Stations", "gasid", nz(p.get("gasId")));
            if (station == null) {
                return StandInServer.fail(4004, "油站不存在");
            }
            JsonObject oil = null;
            for (JsonElement e : station.getAsJsonArray("oils")) {
                if (str(e.getAsJsonObject(), "gasOilNum").equals(p.get("gasOilNum"))) {
                    oil = e.getAsJsonObject();
                }
            }
            if (oil == null) {
                return StandInServer.fail(4001, "该油站没有此油号");
            }
            if (!hasGun(str(oil, "gasGuns"), p.get("gasGun"))) {
                return StandInServer.fail(4002, "该油枪号不存在");
            }
            double amount = num(p.get("amount"), 0);
            if (amount < 0.01 || amount > 2000) {
                return StandInServer.fail(4003, "加油金额须在0.01至2000元之间");
            }
            JsonObject order = newOrder(s, user, str(station, "gasid"), str(station, "gasName"),
                    str(oil, "gasOilNum"), p.get("gasGun"), nz(p.get("gasChannel")));
            double price = num(str(oil, "quotaPrice"), 1);
            order.addProperty("price", str(oil, "quotaPrice"));
            order.addProperty("amount", String.format("%.2f", amount));
            order.addProperty("litres", String.format("%.2f", amount / price));
            JsonObject json = new JsonObject();
            json.addProperty("orderSn", str(order, "orderSn"));
            json.addProperty("payUrl", PAY_PAGE + str(order, "orderSn"));
            json.addProperty("payUrlImg", "");
            json.addProperty("tinyAppPay", "");
            json.addProperty("tinyAppPayImg", "");
            json.addProperty("autopay", 0);
            return StandInServer.ok("下单成功", json);
        });

        // The partner's pay page of an order; payment itself is not rebuilt, so it stays unpaid.
        s.route("gash5/gasPay.html", p -> {
            JsonObject order = s.find("gasOrders", "orderSn", nz(p.get("orderSn")));
            if (order == null) {
                return "<html><body>订单不存在</body></html>";
            }
            return "<html><head><title>油站支付</title></head><body><h3>" + str(order, "gasName") + "</h3><p>"
                    + str(order, "oilNum") + " " + str(order, "oilGun") + "号枪 " + str(order, "amount")
                    + "</p><p>订单号 " + str(order, "orderSn") + "：" + ("paid".equals(str(order, "status")) ? "已支付" : "待支付")
                    + "</p></body></html>";
        });
    }

    static boolean hasGun(String guns, String gun) {
        return gun != null && !gun.isEmpty() && Arrays.asList(guns.split(",")).contains(gun);
    }

    /** Why the user's gift coupon can't pay for fuel now, or null when it can. */
    static String couponRefusal(StandInServer s, JsonObject user) {
        JsonObject coupon = s.find("giftCoupons", "userid", str(user, "id"));
        if (coupon == null || num(str(coupon, "expire"), 0) * 1000 < System.currentTimeMillis()) {
            return "您的礼券已过期，请续订";
        }
        if (num(str(coupon, "balance"), 0) < MIN_COUPON) {
            return "您的礼券余额不足";
        }
        return null;
    }

    /** Stores a new unpaid order of the user and returns it. */
    static JsonObject newOrder(StandInServer s, JsonObject user, String gasId, String gasName, String oilNum,
                               String gun, String channel) {
        JsonObject order = new JsonObject();
        order.addProperty("orderSn", "G" + (100001 + s.table("gasOrders").size()));
        order.addProperty("userid", str(user, "id"));
        order.addProperty("mobile", str(user, "mobile"));
        order.addProperty("gasId", gasId);
        order.addProperty("gasName", gasName);
        order.addProperty("oilNum", oilNum);
        order.addProperty("oilGun", gun);
        order.addProperty("channel", channel);
        order.addProperty("status", "unpaid");
        order.addProperty("createTime", System.currentTimeMillis());
        s.table("gasOrders").add(order);
        return order;
    }
}
