// Stand-in backend: the endpoints of the in-app web pages area (orders placed from the shop pages,
// the car-pack and cart payments, the mall categories) and the plain pages the app opens.
package com.zenreren.shopingphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

final class WebEndpoints {

    static void register(StandInServer s) {
        // An order from a shop page: buying goes to the store's order (the page names the address
        // newaddress); 4 exchanges the goods for gift coupons, paid from them at once.
        Function<Map<String, String>, Object> store = s.handler("webPay/insertOrder");
        s.route("webPay/insertOrder", p -> {
            if ("4".equals(p.get("type"))) {
                return exchange(s, p);
            } else if (store == null) {
                return StandInServer.fail(4004, "暂不支持");
            }
            Map<String, String> order = new LinkedHashMap<>(p);
            order.putIfAbsent("address", MoneyEndpoints.nz(p.get("newaddress")));
            return store.apply(order);
        });

        // The car-pack (insurance) order: the agent's car-pack price times the number.
        s.route("carPackPay/insertOrder", p -> {
            JsonObject u = s.user(p);
            JsonObject pack = s.find("carPacks", "parentid", MoneyEndpoints.nz(p.get("parentid")));
            if (u == null) {
                return StandInServer.fail(1001, "请先登录");
            } else if (pack == null) {
                return StandInServer.fail(1002, "暂无车险套餐");
            } else if (MoneyEndpoints.nz(p.get("addressee")).isEmpty() || MoneyEndpoints.nz(p.get("phonenumber")).isEmpty()) {
                return StandInServer.fail(1002, "请填写联系人和电话");
            }
            BigDecimal total = new BigDecimal(pack.get("price").getAsString())
                    .multiply(BigDecimal.valueOf(Math.max(1, MoneyEndpoints.parseInt(p.get("number")))));
            return pay(s, u, p, "carpack", total, p.get("type"));
        });

        // The cart's merged order (a JSON body): the sum of the goods of one shop.
        s.route("webPay/insertGroupOrder", p -> {
            JsonObject u = s.user(p);
            if (u == null) {
                return StandInServer.fail(1001, "请先登录");
            }
            JsonObject group = JsonParser.parseString(MoneyEndpoints.nz(p.get("goodsjson")).isEmpty() ? "{}" : p.get("goodsjson")).getAsJsonObject();
            BigDecimal total = BigDecimal.ZERO;
            JsonArray lines = group.has("goods") ? group.getAsJsonArray("goods") : new JsonArray();
            for (JsonElement e : lines) {
                JsonObject line = e.getAsJsonObject();
                JsonObject[] gs = sku(s, line.get("goodsid").getAsString());
                if (gs == null) {
                    return StandInServer.fail(1002, "商品不存在");
                }
                total = total.add(MoneyEndpoints.amount(gs[1].get("price").getAsString()).multiply(new BigDecimal(line.get("number").getAsString())));
            }
            if (lines.size() == 0) {
                return StandInServer.fail(1002, "购物车是空的");
            } else if (MoneyEndpoints.nz(p.get("addressee")).isEmpty()) {
                return StandInServer.fail(1002, "请填写收货地址");
            }
            return pay(s, u, p, "cart", total, p.get("type"));
        });

        // The pages the app opens in its web views: a plain page naming what was asked for.
        for (String page : new String[]{"viewStore2/index", "viewStore2/index2", "viewStore2/Cate_index.html",
                "viewStore2/search.html", "record/withdraw_recordFan.html", "dalr/dzp", "dalr/xgjdzp",
                "admin/weeksApp", "Shopping/User/AppLogin", "h5/index.html"}) {
            if (!s.has(page)) {
                s.route(page, p -> "<html><body><h3>" + page + "</h3>" + p + "</body></html>");
            }
        }
    }

    /** The goods and sku of a sku id, or of a goods id (its first sku); null if none. */
    static JsonObject[] sku(StandInServer s, String id) {
        for (JsonElement e : s.table("storeGoods")) {
            JsonObject g = e.getAsJsonObject();
            for (JsonElement k : g.getAsJsonArray("skus")) {
                if (k.getAsJsonObject().get("id").getAsString().equals(id) || g.get("id").getAsString().equals(id)) {
                    return new JsonObject[]{g, k.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** Exchanges one piece of goods for its price in gift coupons, stored as a paid store order. */
    static JsonObject exchange(StandInServer s, Map<String, String> p) {
        JsonObject u = s.user(p);
        JsonObject[] gs = sku(s, MoneyEndpoints.nz(p.get("goodsid")));
        if (u == null) {
            return StandInServer.fail(1002, "请先登录");
        } else if (gs == null) {
            return StandInServer.fail(9001, "商品不存在");
        } else if (gs[1].get("stock").getAsInt() < 1) {
            return StandInServer.fail(1003, "库存不足");
        }
        BigDecimal cost = MoneyEndpoints.amount(gs[1].get("price").getAsString());
        BigDecimal coupons = MoneyEndpoints.amount(MoneyEndpoints.str(u, "money", "0"));
        if (cost.compareTo(coupons) > 0) {
            return StandInServer.fail(1010, "礼券不足，兑换失败");
        }
        u.addProperty("money", coupons.subtract(cost).setScale(2, RoundingMode.HALF_UP).toPlainString());
        gs[1].addProperty("stock", gs[1].get("stock").getAsInt() - 1);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(300 + s.table("storeOrders").size() + 1));
        o.addProperty("ordernum", "SO" + System.currentTimeMillis() + s.table("storeOrders").size());
        o.addProperty("userid", u.get("id").getAsString());
        o.addProperty("parentid", MoneyEndpoints.nz(p.get("parentid")));
        o.addProperty("skuid", gs[1].get("id").getAsInt());
        o.addProperty("number", 1);
        o.addProperty("addressee", "");
        o.addProperty("phonenumber", "");
        o.addProperty("address", "");
        o.addProperty("cash", "0.00");
        o.addProperty("derate", cost.setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("paid", true);
        o.addProperty("paymethod", 4);
        o.addProperty("paytime", System.currentTimeMillis());
        o.addProperty("createtime", System.currentTimeMillis());
        o.addProperty("deliverystatus", 0);
        s.table("storeOrders").add(o);
        return StandInServer.ok("兑换成功", null);
    }

    static JsonObject order(StandInServer s, JsonObject u, Map<String, String> p, String kind, BigDecimal total, String status) {
        JsonObject o = MoneyEndpoints.newOrder(s, u, kind, "", total.toPlainString());
        o.addProperty("status", status);
        for (String f : new String[]{"goodsid", "selfshopid", "number", "addressee", "phonenumber", "province", "city", "district", "address", "newaddress"}) {
            if (p.containsKey(f)) {
                o.addProperty(f, p.get(f));
            }
        }
        return o;
    }

    /** Type 1 Alipay, 2 WeChat: the order is stored unpaid and the pay request answered. */
    static JsonObject pay(StandInServer s, JsonObject u, Map<String, String> p, String kind, BigDecimal total, String type) {
        if (!"1".equals(type) && !"2".equals(type)) {
            return StandInServer.fail(1002, "请选择支付方式");
        }
        String channel = "1".equals(type) ? "alipay" : "wechat";
        JsonObject o = order(s, u, p, kind, total, "unpaid");
        o.addProperty("channel", channel);
        JsonObject out = StandInServer.ok("下单成功", MoneyEndpoints.payRequest(channel, o));
        out.addProperty("OrderNum", o.get("orderNum").getAsString());
        return out;
    }
}
