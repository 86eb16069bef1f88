// Stand-in backend: the endpoints of the goods detail area (Taobao, JD and PDD item details and
// photos, collecting, coupon links, exchanges, the Taobao token and authorisation, own-mall goods).
package com.zenreren.shopingphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

final class DetailEndpoints {

    /** apiPro of a collected goods: which platform's id comId is. */
    static final String TAOBAO = "0", JD = "1", PDD = "2";

    static void register(StandInServer s) {
        // Taobao item detail with the asker's collect and authorisation state and the item's recent exchanges.
        s.route("rebate/tbDetails", p -> {
            JsonObject item = tbItem(s, p.get("numIid"));
            if (item == null) {
                return StandInServer.fail(1001, "商品不存在");
            }
            String id = str(item, "num_iid");
            JsonObject json = new JsonObject();
            JsonArray n = new JsonArray();
            n.add(tbkItem(item));
            json.add("n_tbk_item", n);
            JsonObject data = new JsonObject();
            data.addProperty("item_id", id);
            data.addProperty("youhuiquan", str(item, "youhuiquan"));
            data.addProperty("has_coupon", money(str(item, "youhuiquan")).signum() > 0);
            data.addProperty("max_commission_rate", str(item, "max_commission_rate"));
            data.addProperty("item_url", itemUrl(id));
            data.addProperty("coupon_click_url", couponUrl(id, p.get("parentId"), p.get("userId")));
            if (authorized(s, p.get("userId"))) {
                data.addProperty("tpwd", tkl(id, p.get("userId")));
            }
            json.add("data", data);
            json.addProperty("isCollect", collect(s, p.get("userId"), id, TAOBAO) == null ? "0" : "1");
            json.addProperty("is_authorize", authorized(s, p.get("userId")));
            json.addProperty("isTklCoupon", money(str(item, "youhuiquan")).signum() > 0);
            json.addProperty("details_pic_url", "https://shop.example/SbdVoip/rebate/tbDetailsPage?numIid=" + id);
            ratios(s, p.get("parentId"), json);
            JsonArray orders = new JsonArray();
            for (JsonElement e : s.table("exchanges")) {
                JsonObject x = e.getAsJsonObject();
                if (str(x, "itemId").equals(id) && str(x, "type").equals(TAOBAO)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(x, "id"));
                    o.addProperty("ordernum", str(x, "ordernum"));
                    o.addProperty("createtime", str(x, "createtime"));
                    orders.add(o);
                }
            }
            json.add("orders", orders);
            return StandInServer.ok("成功", json);
        });
        s.route("rebate/tbDetailsPic", p -> {
            JsonObject item = tbItem(s, p.get("numIid"));
            if (item == null) {
                return StandInServer.fail(1001, "商品不存在");
            }
            JsonObject json = new JsonObject();
            json.add("data", item.get("photos"));
            return StandInServer.ok("成功", json);
        });

        // Collect: one row per user, goods and platform; 3000 = collected, 0 = removed (as the app reads them).
        s.route("collectCommodity/insertcc", p -> {
            if (s.user(Map.of("id", nz(p.get("uId")))) == null) {
                return StandInServer.fail(1001, "请先登录");
            }
            if (nz(p.get("comId")).isEmpty()) {
                return StandInServer.fail(1002, "商品不存在");
            }
            if (collect(s, p.get("uId"), p.get("comId"), p.get("apiPro")) != null) {
                return StandInServer.fail(3001, "已收藏过该商品");
            }
            JsonObject row = new JsonObject();
            for (String k : new String[]{"uId", "parentId", "comId", "apiPro", "ccName", "ccPic", "ccPrice", "ccCoupon"}) {
                row.addProperty(k, nz(p.get(k)));
            }
            row.addProperty("createtime", System.currentTimeMillis());
            s.table("collects").add(row);
            return StandInServer.fail(3000, "收藏成功"); // the app takes 3000 as success here
        });
        s.route("collectCommodity/cancelCollect", p -> {
            JsonObject row = collect(s, p.get("uId"), p.get("comId"), p.get("apiPro"));
            if (row == null) {
                return StandInServer.fail(1002, "未收藏该商品");
            }
            s.table("collects").remove(row);
            return StandInServer.fail(0, "已取消收藏"); // and 0 here
        });

        // Taobao authorisation: the url is the page the user confirms on; opening it records the grant.
        s.route("taobao/authorizeUrl", p -> {
            if (s.user(Map.of("id", nz(p.get("userId")))) == null) {
                return StandInServer.fail(1001, "请先登录");
            }
            return StandInServer.ok("成功", new JsonPrimitive("https://shop.example/SbdVoip/taobao/authorizePage?userId=" + p.get("userId")));
        });
        s.route("taobao/authorizePage", p -> {
            if (s.user(Map.of("id", nz(p.get("userId")))) == null) {
                return StandInServer.fail(1001, "请先登录");
            }
            if (!authorized(s, p.get("userId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", p.get("userId"));
                row.addProperty("createtime", System.currentTimeMillis());
                s.table("tbAuthorizations").add(row);
            }
            return StandInServer.ok("授权成功", null);
        });
        // Taobao token of an item for the user; only an authorised user gets one.
        s.route("rebate/createTkl", p -> {
            JsonObject item = tbItem(s, p.get("numIid"));
            if (item == null) {
                return StandInServer.fail(1001, "商品不存在");
            }
            JsonObject json = new JsonObject();
            boolean auth = authorized(s, p.get("userId"));
            json.addProperty("isAuthorize", auth);
            json.addProperty("tkl", auth ? tkl(str(item, "num_iid"), p.get("userId")) : "");
            return StandInServer.ok(auth ? "成功" : "请先授权淘宝账号", json);
        });

        // Exchange (Taobao type 0, PDD type 2): recorded once per user and item; a repeat answers 1004.
        s.route("rebate/rExchange", p -> exchange(s, p));

        // JD: detail by skuId (no jdGoodsUrl for an item that is not promoted), photos, coupon buy link.
        s.route("rebate/jdDetails", p -> {
            JsonObject item = s.find("jdItems", "skuId", nz(p.get("skuId")));
            if (item == null) {
                return StandInServer.fail(1001, "商品不存在");
            }
            JsonObject json = new JsonObject();
            JsonObject data = new JsonObject();
            for (String k : new String[]{"skuId", "skuName", "wlPrice", "discount", "wlCommissionShare", "picUrl", "materiaUrl"}) {
                data.addProperty(k, str(item, k));
            }
            data.addProperty("wlPrice_after", money(str(item, "wlPrice")).subtract(money(str(item, "discount"))).toPlainString());
            JsonObject goods = new JsonObject();
            goods.add("data", data);
            json.add("jdGoods", goods);
            if (item.get("promoted").getAsBoolean()) {
                json.addProperty("jdGoodsUrl", jdUrl(item, "", p.get("parentId"), p.get("userId")));
            }
            json.addProperty("isCollect", collect(s, p.get("userId"), str(item, "skuId"), JD) == null ? "0" : "1");
            ratios(s, p.get("parentId"), json);
            return StandInServer.ok("成功", json);
        });
        s.route("rebate/jdDetailsPic", p -> {
            JsonObject item = s.find("jdItems", "skuId", nz(p.get("skuId")));
            return item == null ? StandInServer.fail(1001, "暂无商品详情") : StandInServer.ok("成功", item.get("photos"));
        });
        s.route("rebate/jdCouponUrl", p -> {
            JsonObject item = s.find("jdItems", "skuId", nz(p.get("skuId")));
            if (item == null || !item.get("promoted").getAsBoolean()) {
                return StandInServer.fail(1001, "该商品未参与推广");
            }
            JsonObject json = new JsonObject();
            json.addProperty("jdGoodsUrl", jdUrl(item, nz(p.get("couponUrl")), p.get("parentId"), p.get("userId")));
            return StandInServer.ok("成功", json);
        });

        // PDD detail: prices in fen, promotion_rate in ‰, the promotion link in the encoded form PDD gives.
        s.route("rebate/pddDetails", p -> {
            JsonObject item = s.find("pddItems", "goods_id", nz(p.get("goodsId")));
            if (item == null) {
                return StandInServer.fail(1001, "商品不存在");
            }
            JsonObject json = new JsonObject();
            JsonObject d = item.deepCopy();
            d.remove("pid");
            JsonArray details = new JsonArray();
            details.add(d);
            json.add("goods_details", details);
            String pid = str(item, "pid") + "_" + nz(p.get("userId"));
            JsonObject url = new JsonObject();
            url.addProperty("mobile_url", "https://mobile.yangkeduo.com/app.html?launch_url=duo_coupon_landing.html%3Fgoods_id%3D"
                    + str(item, "goods_id") + "%26pid%3D" + pid + "%26cpsSign%3DCC_" + Math.abs((str(item, "goods_id") + pid).hashCode()));
            JsonArray urls = new JsonArray();
            urls.add(url);
            json.add("goods_promotion_url_list", urls);
            json.addProperty("isCollect", collect(s, p.get("userId"), str(item, "goods_id"), PDD) == null ? "0" : "1");
            ratios(s, p.get("parentId"), json);
            return StandInServer.ok("成功", json);
        });

        // Own-mall goods (Retrofit Api, form field body = JSON {id, userId, parentId}): detail and buy now.
        s.route("goods/getDetails", p -> {
            Map<String, String> b = body(p);
            JsonObject g = mallGoods(s, b.get("id"));
            JsonObject tb = g == null ? tbItem(s, b.get("id")) : null;
            if (tb != null) {
                g = new JsonObject();
                g.addProperty("id", str(tb, "num_iid"));
                g.addProperty("name", str(tb, "title"));
                g.addProperty("pic", str(tb, "pict_url"));
                g.addProperty("price", money(str(tb, "zk_final_price")).subtract(money(str(tb, "youhuiquan"))).toPlainString());
                g.addProperty("discount", str(tb, "zk_final_price"));
                g.addProperty("content", str(tb, "nick") + " · " + str(tb, "cat_leaf_name"));
                g.addProperty("sales", str(tb, "volume"));
                g.addProperty("stock", -1); // a Taobao item: no stock kept here
                g.add("photos", tb.get("photos"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", g == null ? "1001" : "2000");
            o.addProperty("mess", g == null ? "商品不存在" : "成功");
            if (g != null) {
                o.add("json", g);
            }
            return o;
        });
        s.route("goods/nowBuy", p -> {
            Map<String, String> b = body(p);
            JsonObject g = mallGoods(s, b.get("id"));
            JsonObject o = new JsonObject();
            String code;
            String mess;
            if (s.user(Map.of("id", nz(b.get("userId")))) == null) {
                code = "1001";
                mess = "请先登录";
            } else if (g == null && tbItem(s, b.get("id")) != null) {
                // a listed Taobao item is redeemed once per user, as rebate/rExchange records it
                Map<String, String> x = new HashMap<>();
                x.put("id", b.get("id"));
                x.put("type", TAOBAO);
                x.put("userId", b.get("userId"));
                x.put("parentId", b.get("parentId"));
                JsonObject r = (JsonObject) exchange(s, x);
                code = String.valueOf(r.get("errorCode").getAsInt());
                mess = r.get("data").getAsString();
            } else if (g == null) {
                code = "1002";
                mess = "商品不存在";
            } else if (g.get("stock").getAsInt() <= 0) {
                code = "1003";
                mess = "商品已兑完";
            } else {
                g.addProperty("stock", g.get("stock").getAsInt() - 1);
                g.addProperty("sales", String.valueOf(Integer.parseInt(str(g, "sales")) + 1));
                JsonObject order = new JsonObject();
                int n = s.table("mallOrders").size() + 1;
                order.addProperty("ordernum", "M" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + n);
                order.addProperty("goodsId", str(g, "id"));
                order.addProperty("userId", b.get("userId"));
                order.addProperty("parentId", nz(b.get("parentId")));
                order.addProperty("price", str(g, "price"));
                order.addProperty("status", "待付款");
                order.addProperty("createtime", System.currentTimeMillis());
                s.table("mallOrders").add(order);
                code = "2000";
                mess = "下单成功，订单号" + str(order, "ordernum");
            }
            o.addProperty("code", code);
            o.addProperty("mess", mess);
            return o;
        });
    }

    /** Records an exchange of a Taobao (type 0) or PDD (type 2) goods, once per user and goods; a repeat answers 1004. */
    static Object exchange(StandInServer s, Map<String, String> p) {
        String type = nz(p.get("type"));
        JsonObject item = TAOBAO.equals(type) ? tbItem(s, p.get("id")) : PDD.equals(type) ? s.find("pddItems", "goods_id", nz(p.get("id"))) : null;
        if (item == null) {
            return StandInServer.fail(1001, "商品不存在");
        }
        if (s.user(Map.of("id", nz(p.get("userId")))) == null) {
            return StandInServer.fail(1002, "请先登录");
        }
        for (JsonElement e : s.table("exchanges")) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "userId").equals(p.get("userId")) && str(x, "itemId").equals(p.get("id")) && str(x, "type").equals(type)) {
                return StandInServer.fail(1004, "您已兑换过该商品");
            }
        }
        JsonObject row = new JsonObject();
        int n = s.table("exchanges").size() + 1;
        row.addProperty("id", String.valueOf(n));
        row.addProperty("ordernum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + n);
        row.addProperty("userId", p.get("userId"));
        row.addProperty("parentId", nz(p.get("parentId")));
        row.addProperty("itemId", p.get("id"));
        row.addProperty("type", type);
        row.addProperty("createtime", String.valueOf(System.currentTimeMillis()));
        s.table("exchanges").add(row);
        return StandInServer.ok("兑换成功", row);
    }

    /** A Taobao item of the detail catalogue by its id. */
    static JsonObject tbItem(StandInServer s, String id) {
        return id == null ? null : s.find("tbItems", "num_iid", id);
    }

    /** The item as the app's n_tbk_item reads it (links made from its ids). */
    private static JsonObject tbkItem(JsonObject item) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"num_iid", "title", "cat_leaf_name", "cat_name", "zk_final_price", "reserve_price", "volume",
                "pict_url", "nick", "shop_pic", "seller_id"}) {
            o.addProperty(k, str(item, k));
        }
        JsonObject small = new JsonObject();
        small.add("string", item.get("small_images"));
        o.add("small_images", small);
        o.addProperty("item_url", itemUrl(str(item, "num_iid")));
        o.addProperty("shop_url", "https://shop" + str(item, "seller_id") + ".taobao.com");
        return o;
    }

    static String itemUrl(String id) {
        return "https://item.taobao.com/item.htm?id=" + id;
    }

    static String couponUrl(String id, String parentId, String userId) {
        return "https://uland.taobao.com/coupon/edetail?itemId=" + id + "&pid=mm_" + nz(parentId) + "_" + nz(userId);
    }

    static String jdUrl(JsonObject item, String couponUrl, String parentId, String userId) {
        return "https://union-click.jd.com/jdc?sku=" + str(item, "skuId") + "&e=" + nz(parentId) + "_" + nz(userId)
                + (couponUrl.isEmpty() ? "" : "&coupon=" + URLEncoder.encode(couponUrl, StandardCharsets.UTF_8));
    }

    /** The Taobao token: fixed for one user and item, so a shared token leads back to its sharer. */
    static String tkl(String itemId, String userId) {
        String code = Long.toString(Math.abs(((long) (itemId + ":" + nz(userId)).hashCode()) * 31 + 7), 36).toUpperCase();
        return "￥" + code + "￥";
    }

    static boolean authorized(StandInServer s, String userId) {
        return userId != null && s.find("tbAuthorizations", "userId", userId) != null;
    }

    static JsonObject collect(StandInServer s, String uId, String comId, String apiPro) {
        for (JsonElement e : s.table("collects")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "uId").equals(nz(uId)) && str(c, "comId").equals(nz(comId)) && str(c, "apiPro").equals(nz(apiPro))) {
                return c;
            }
        }
        return null;
    }

    /** The agent's reward shares: ratio for everyone, ratioMember shown as the member's share. */
    private static void ratios(StandInServer s, String parentId, JsonObject json) {
        JsonObject r = s.find("rebateRatios", "parentid", nz(parentId));
        json.addProperty("ratio", r == null ? "0" : str(r, "ratio"));
        json.addProperty("ratioMember", r == null ? "0" : str(r, "ratioMember"));
    }

    private static JsonObject mallGoods(StandInServer s, String id) {
        for (JsonElement e : s.table("mallGoods")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "id").equals(nz(id))) {
                return g;
            }
        }
        return null;
    }

    private static Map<String, String> body(Map<String, String> p) {
        Map<String, String> b = new HashMap<>();
        if (p.get("body") != null && p.get("body").startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(p.get("body")).getAsJsonObject().entrySet()) {
                b.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return b;
    }

    static BigDecimal money(String v) {
        try {
            return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }
}
