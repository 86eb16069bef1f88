// Stand-in backend: the endpoints of the self run store area (goods, cart, orders, addresses,
// the member header and the points pages). Goods, stock, carts, orders and addresses are state.
package com.zenreren.shopingphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class StoreEndpoints {

    private static final int PAGE = 10;

    static void register(StandInServer s) {
        // The store's own banners (adtype 10) join the shared banner table that app/homeBanner serves.
        for (JsonElement b : s.table("storeBanners")) {
            s.table("banners").add(b);
        }

        // Tab 2 grid (type 3: all goods), today's new (type 1) and free grab (type 2: no cash part).
        s.route("selfShop/getGoodsNew", p -> {
            String type = p.getOrDefault("type", "3");
            return goodsPage(s, p.get("curPage"), g -> "1".equals(type) ? "1".equals(str(g, "isnew"))
                    : !"2".equals(type) || num(str(g, "price")) == 0);
        });
        s.route("selfShop/getGoods", p -> {
            String cat = p.getOrDefault("firstclassify", "");
            String text = p.getOrDefault("goodstext", "");
            return goodsPage(s, p.get("curPage"), g -> (cat.isEmpty() || cat.equals(str(g, "firstclassify")))
                    && (text.isEmpty() || str(g, "goodstext").contains(text)));
        });
        s.route("selfShop/selfShopIndex", p -> {
            JsonArray cats = new JsonArray();
            for (JsonElement e : s.table("storeCategories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("atest", String.valueOf(cats.size()));
                cats.add(c);
            }
            JsonObject json = new JsonObject();
            json.add("selfShopCategory", cats);
            return StandInServer.ok("成功", json);
        });
        s.route("selfShop/selfShopGoodsDetail", p -> {
            JsonObject g = s.find("storeGoods", "id", p.getOrDefault("id", ""));
            return g == null ? StandInServer.fail(9001, "商品不存在") : StandInServer.ok("成功", detail(s, g));
        });
        s.route("selfShop/getShop", p -> {
            JsonObject shop = s.find("storeShops", "id", p.getOrDefault("selfshopid", ""));
            if (shop == null) {
                return StandInServer.fail(9001, "店铺不存在");
            }
            JsonObject json = new JsonObject();
            json.add("selfShop", shop);
            JsonArray goods = page(filter(s.table("storeGoods"), g -> shop.get("id").getAsString().equals(str(g, "selfshopid"))), p.get("curPage"));
            if (goods.size() > 0) {
                JsonArray rows = new JsonArray();
                goods.forEach(g -> rows.add(row(g.getAsJsonObject())));
                json.add("selfShopGoods", rows);
            }
            return StandInServer.ok("成功", json);
        });

        // Cart: one row per user and goods; the cart page lists them.
        s.route("selfShop/inOrderCache", p -> {
            JsonObject u = s.user(p);
            JsonObject g = s.find("storeGoods", "id", p.getOrDefault("goodsId", ""));
            if (u == null) {
                return StandInServer.fail(1002, "请先登录");
            }
            if (g == null) {
                return StandInServer.fail(9001, "商品不存在");
            }
            int n = (int) num(p.getOrDefault("number", "1"));
            for (JsonElement e : s.table("storeCarts")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "userId").equals(str(u, "id")) && str(c, "goodsId").equals(str(g, "id"))) {
                    c.addProperty("number", c.get("number").getAsInt() + n);
                    return StandInServer.ok("加入购物车成功", null);
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("userId", str(u, "id"));
            c.addProperty("goodsId", str(g, "id"));
            c.addProperty("goodsTitle", str(g, "goodstext"));
            c.addProperty("goodsPic", p.getOrDefault("goodsPic", ""));
            c.addProperty("price", str(g, "price"));
            c.addProperty("derate", str(g, "derate"));
            c.addProperty("number", n);
            s.table("storeCarts").add(c);
            return StandInServer.ok("加入购物车成功", null);
        });
        s.route("mallDetail/shopcar.html", p -> {
            StringBuilder html = new StringBuilder("<html><body><h3>购物车</h3>");
            for (JsonElement e : filter(s.table("storeCarts"), c -> str(c, "userId").equals(p.getOrDefault("userid", "")))) {
                JsonObject c = e.getAsJsonObject();
                html.append("<p>").append(str(c, "goodsTitle")).append(" ¥").append(str(c, "price"))
                        .append(" + ").append(str(c, "derate")).append("礼券 × ").append(str(c, "number")).append("</p>");
            }
            return html.append("</body></html>").toString();
        });

        // Orders: placed unpaid; paid only from the balances (type 3, or nothing to pay in cash).
        s.route("webPay/insertOrder", p -> {
            JsonObject u = s.user(p);
            if (u == null) {
                return StandInServer.fail(1002, "请先登录");
            }
            JsonObject[] gs = sku(s, p.getOrDefault("goodsid", ""));
            if (gs == null) {
                return StandInServer.fail(9001, "请选择商品规格");
            }
            int n = (int) num(p.getOrDefault("number", "0"));
            if (n < 1) {
                return StandInServer.fail(1001, "购买数量有误");
            }
            if (p.getOrDefault("addressee", "").isEmpty() || p.getOrDefault("phonenumber", "").isEmpty()
                    || p.getOrDefault("address", "").isEmpty()) {
                return StandInServer.fail(1001, "请选择收货地址");
            }
            if (gs[1].get("stock").getAsInt() < n) {
                return StandInServer.fail(1003, "库存不足");
            }
            double cash = gs[1].get("price").getAsDouble() * n + num(str(gs[0], "freight"));
            double derate = gs[1].get("derate").getAsDouble() * n;
            if (num(str(u, "money")) < derate) {
                return StandInServer.fail(1010, "礼券不足");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(300 + s.table("storeOrders").size() + 1));
            o.addProperty("ordernum", "SO" + System.currentTimeMillis() + s.table("storeOrders").size());
            o.addProperty("userid", str(u, "id"));
            o.addProperty("parentid", p.getOrDefault("parentid", ""));
            o.addProperty("skuid", gs[1].get("id").getAsInt());
            o.addProperty("number", n);
            o.addProperty("remarks", p.getOrDefault("remarks", ""));
            o.addProperty("addressee", p.get("addressee"));
            o.addProperty("phonenumber", p.get("phonenumber"));
            o.addProperty("address", String.join(" ", p.getOrDefault("province", ""), p.getOrDefault("city", ""),
                    p.getOrDefault("district", ""), p.get("address")).trim());
            o.addProperty("cash", money(cash));
            o.addProperty("derate", money(derate));
            o.addProperty("paid", false);
            o.addProperty("paymethod", (int) num(p.getOrDefault("type", "2")));
            o.addProperty("paytime", 0);
            o.addProperty("createtime", System.currentTimeMillis());
            o.addProperty("deliverystatus", 0);
            o.addProperty("expressnumber", "");
            o.addProperty("expresscode", "");
            o.addProperty("istakeover", "0");
            if ("3".equals(p.get("type")) || cash == 0) {
                JsonObject err = payFromBalance(s, u, o);
                if (err != null) {
                    return err;
                }
                s.table("storeOrders").add(o);
                return StandInServer.ok("购买成功", null);
            }
            s.table("storeOrders").add(o);
            return pay(s, u, o, p.get("type"), "下单成功");
        });
        s.route("webPay/repayOrder", p -> {
            JsonObject o = order(s, p.getOrDefault("orderId", ""));
            return o == null ? StandInServer.fail(9001, "订单不存在") : pay(s, s.find("users", "id", str(o, "userid")), o, p.get("type"), "请完成支付");
        });
        s.route("webPay/toPay", p -> {
            JsonObject o = order(s, p.getOrDefault("orderID", ""));
            if (o == null || !str(o, "userid").equals(p.getOrDefault("userId", ""))) {
                return StandInServer.fail(9001, "订单不存在");
            }
            return pay(s, s.find("users", "id", str(o, "userid")), o, p.get("type"), "请完成支付");
        });
        s.route("selfShop/getOrder", p -> {
            JsonObject u = s.user(p);
            if (u == null) {
                return StandInServer.fail(1002, "请先登录");
            }
            JsonArray rows = new JsonArray();
            page(mine(s, u), p.get("curPage")).forEach(o -> rows.add(storeOrder(s, o.getAsJsonObject())));
            return StandInServer.ok("成功", rows);
        });
        // status: 1 all, 2 awaiting payment, 3 awaiting shipment, 4 awaiting receipt, 5 completed.
        s.route("selfShop/selfOrder3", p -> {
            JsonObject u = s.user(p);
            if (u == null) {
                return StandInServer.fail(1002, "请先登录");
            }
            String st = p.getOrDefault("status", "1");
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : mine(s, u)) {
                JsonObject o = e.getAsJsonObject();
                boolean paid = o.get("paid").getAsBoolean();
                boolean open = "0".equals(str(o, "istakeover"));
                boolean sent = o.get("deliverystatus").getAsInt() == 1;
                if ("1".equals(st) || ("2".equals(st) && !paid) || ("3".equals(st) && paid && open && !sent)
                        || ("4".equals(st) && paid && open && sent) || ("5".equals(st) && "1".equals(str(o, "istakeover")))) {
                    all.add(o);
                }
            }
            JsonArray rows = new JsonArray();
            all.forEach(rows::add);
            JsonArray out = new JsonArray();
            page(rows, p.get("currentPage")).forEach(o -> out.add(zfOrder(s, o.getAsJsonObject())));
            return out.size() == 0 ? StandInServer.ok("暂无订单", null) : StandInServer.ok("成功", out);
        });
        s.route("selfShop/confirm", p -> {
            JsonObject o = order(s, p.getOrDefault("orderId", ""));
            if (o == null || !o.get("paid").getAsBoolean() || !"0".equals(str(o, "istakeover"))) {
                return StandInServer.fail(1001, "该订单不能确认收货");
            }
            o.addProperty("istakeover", "1");
            return StandInServer.ok("确认收货成功", null);
        });
        s.route("selfShop/refund", p -> {
            JsonObject o = order(s, p.getOrDefault("orderId", ""));
            if (o == null || !o.get("paid").getAsBoolean() || !"0".equals(str(o, "istakeover"))) {
                return StandInServer.fail(1001, "该订单不能申请退款");
            }
            if (p.getOrDefault("remarks", "").isEmpty()) {
                return StandInServer.fail(1001, "请选择退款原因");
            }
            o.addProperty("istakeover", "2");
            o.addProperty("refundremarks", p.get("remarks"));
            return StandInServer.ok("退款申请已提交", null);
        });

        // The member header (the balance, userInfo/getBlance, is MineEndpoints's).
        s.route("selfShop/userInfo", p -> {
            JsonObject u = s.user(p);
            if (u == null) {
                return StandInServer.fail(1002, "请先登录");
            }
            long until = memberMs(u);
            JsonObject json = new JsonObject();
            json.addProperty("pic", str(u, "pic"));
            json.addProperty("userName", URLEncoder.encode(str(u, "username"), StandardCharsets.UTF_8));
            json.addProperty("memberTime", String.valueOf(until));
            json.addProperty("memberDate", until > System.currentTimeMillis()
                    ? "剩余" + (until - System.currentTimeMillis()) / 86400000L + "天" : "未开通");
            json.addProperty("inviteCode", str(u, "invitecode"));
            json.addProperty("isMember", "1".equals(str(u, "ismember")) && until > System.currentTimeMillis() ? "1" : "0");
            JsonArray info = new JsonArray();
            if ("1".equals(p.get("type"))) {
                for (JsonElement e : filter(s.table("storeFans"), f -> str(f, "userId").equals(str(u, "id")))) {
                    JsonObject fan = s.find("users", "id", str(e.getAsJsonObject(), "fanId"));
                    info.add(line(fan == null ? "" : URLEncoder.encode(str(fan, "username"), StandardCharsets.UTF_8),
                            str(e.getAsJsonObject(), "jointime")));
                }
            } else {
                for (JsonElement e : mine(s, u)) {
                    JsonObject o = e.getAsJsonObject();
                    info.add(line(str(sku(s, str(o, "skuid"))[0], "goodstext"), day(o.get("createtime").getAsLong())));
                }
            }
            json.add("info", info);
            return StandInServer.ok("成功", json);
        });

        // Addresses: inAllAddress adds, upAllAddress changes; either removes with datastatus 0.
        s.route("rebate/subAllAddress", p -> {
            JsonObject u = s.user(p);
            return u == null ? StandInServer.fail(1002, "请先登录")
                    : StandInServer.ok("成功", filter(s.table("storeAddresses"), a -> str(a, "userId").equals(str(u, "id"))));
        });
        s.route("rebate/inAllAddress", p -> saveAddress(s, p, false));
        s.route("rebate/upAllAddress", p -> saveAddress(s, p, true));

        // The points pages (at the host root): the balance, and the gifts with the address bridge.
        s.route("gash5/integral_detail.html", p -> {
            JsonObject u = s.find("users", "id", p.getOrDefault("userId", ""));
            StringBuilder html = new StringBuilder("<html><body><h3>积分明细</h3><p>可用积分：")
                    .append(u == null ? "0" : str(u, "money")).append("</p>");
            if (u != null) {
                for (JsonElement e : mine(s, u)) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("paid").getAsBoolean()) {
                        html.append("<p>").append(day(o.get("paytime").getAsLong())).append(" 兑换 ")
                                .append(str(sku(s, str(o, "skuid"))[0], "goodstext")).append(" -").append(str(o, "derate")).append("</p>");
                    }
                }
            }
            return html.append("</body></html>").toString();
        });
        s.route("gash5/gift.html", p -> {
            StringBuilder html = new StringBuilder("<html><body><h3>积分抽奖</h3><p>可用积分：")
                    .append(p.getOrDefault("money", "0")).append("</p>");
            for (JsonElement e : filter(s.table("storeGoods"), g -> num(str(g, "price")) == 0)) {
                html.append("<p>").append(str(e.getAsJsonObject(), "goodstext")).append(" ")
                        .append(str(e.getAsJsonObject(), "derate")).append("积分</p>");
            }
            return html.append("<p id='addr'></p><button onclick='address.gotoAddress()'>选择收货地址</button>")
                    .append("<script>function setAddress(a){document.getElementById('addr').innerText=a.name+' '+a.mobile+' '+a.address;}</script>")
                    .append("</body></html>").toString();
        });
    }

    private static Object saveAddress(StandInServer s, Map<String, String> p, boolean change) {
        JsonObject u = s.user(p);
        if (u == null) {
            return StandInServer.fail(1002, "请先登录");
        }
        String id = p.getOrDefault("addressId", "");
        JsonObject a = null;
        for (JsonElement e : s.table("storeAddresses")) {
            if (str(e.getAsJsonObject(), "id").equals(id) && str(e.getAsJsonObject(), "userId").equals(str(u, "id"))) {
                a = e.getAsJsonObject();
            }
        }
        if ("0".equals(p.get("datastatus"))) {
            if (a == null) {
                return StandInServer.fail(1001, "地址不存在");
            }
            s.table("storeAddresses").remove(a);
            return StandInServer.ok("删除成功", null);
        }
        if (change && a == null) {
            return StandInServer.fail(1001, "地址不存在");
        }
        for (String k : new String[]{"consignee", "mobile", "province", "address"}) {
            if (p.getOrDefault(k, "").isEmpty()) {
                return StandInServer.fail(1001, "请填写完整的收货信息");
            }
        }
        if (a == null) {
            a = new JsonObject();
            int max = 200;
            for (JsonElement e : s.table("storeAddresses")) {
                max = Math.max(max, (int) num(str(e.getAsJsonObject(), "id")));
            }
            a.addProperty("id", String.valueOf(max + 1));
            a.addProperty("userId", str(u, "id"));
            s.table("storeAddresses").add(a);
        }
        for (String k : new String[]{"consignee", "mobile", "province", "city", "district", "address"}) {
            a.addProperty(k, p.getOrDefault(k, ""));
        }
        return StandInServer.ok(change ? "修改成功" : "添加成功", null);
    }

    /** Pays an unpaid order: type 3 and cash-free orders from the balances, 1 and 2 hand out the payment call. */
    private static Object pay(StandInServer s, JsonObject u, JsonObject o, String type, String message) {
        if (o.get("paid").getAsBoolean()) {
            return StandInServer.fail(1001, "订单已支付");
        }
        if ("3".equals(type) || num(str(o, "cash")) == 0) {
            JsonObject err = payFromBalance(s, u, o);
            return err != null ? err : StandInServer.ok("支付成功", null);
        }
        o.addProperty("paymethod", (int) num(type));
        String subject = str(sku(s, str(o, "skuid"))[0], "goodstext");
        JsonObject out = StandInServer.ok(message, null);
        if ("1".equals(type)) {
            out.addProperty("json", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + str(o, "ordernum")
                    + "&total_amount=" + str(o, "cash") + "&subject=" + subject);
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx0000000000000000");
            wx.addProperty("partnerid", "1900000000");
            wx.addProperty("prepayid", "wx" + str(o, "ordernum"));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", Integer.toHexString(str(o, "ordernum").hashCode()));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", Integer.toHexString((str(o, "ordernum") + str(o, "cash")).hashCode()).toUpperCase(Locale.ROOT));
            out.addProperty("json", wx.toString());
        }
        return out;
    }

    /** The cash part from the shop balance, the coupon part from the points; null when paid. */
    private static JsonObject payFromBalance(StandInServer s, JsonObject u, JsonObject o) {
        double cash = num(str(o, "cash"));
        double derate = num(str(o, "derate"));
        JsonObject sku = sku(s, str(o, "skuid"))[1];
        int n = o.get("number").getAsInt();
        if (num(str(u, "shopBalance")) < cash) {
            return StandInServer.fail(1010, "零钱余额不足");
        }
        if (num(str(u, "money")) < derate) {
            return StandInServer.fail(1010, "礼券不足");
        }
        if (sku.get("stock").getAsInt() < n) {
            return StandInServer.fail(1003, "库存不足");
        }
        u.addProperty("shopBalance", money(num(str(u, "shopBalance")) - cash));
        u.addProperty("money", money(num(str(u, "money")) - derate));
        sku.addProperty("stock", sku.get("stock").getAsInt() - n);
        JsonObject g = sku(s, str(o, "skuid"))[0];
        g.addProperty("sell", g.get("sell").getAsInt() + n);
        o.addProperty("paid", true);
        o.addProperty("paymethod", 3);
        o.addProperty("paytime", System.currentTimeMillis());
        return null;
    }

    private static JsonObject storeOrder(StandInServer s, JsonObject o) {
        JsonObject[] gs = sku(s, str(o, "skuid"));
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "ordernum", "userid", "parentid", "addressee", "phonenumber", "address", "cash", "derate"}) {
            r.addProperty(k, str(o, k));
        }
        r.addProperty("goodsid", gs[1].get("id").getAsInt());
        r.addProperty("number", o.get("number").getAsInt());
        r.addProperty("status", o.get("paid").getAsBoolean() ? 1 : 0);
        r.addProperty("deliverystatus", o.get("deliverystatus").getAsInt());
        r.addProperty("paymethod", o.get("paymethod").getAsInt());
        // The order detail reads these times in seconds (selfOrder3's list reads milliseconds).
        r.addProperty("createtime", o.get("createtime").getAsLong() / 1000);
        r.addProperty("paytime", o.get("paytime").getAsLong() / 1000);
        JsonObject goods = row(gs[0]);
        goods.addProperty("freight", str(gs[0], "freight"));
        goods.addProperty("isgoods", str(gs[0], "isgoods"));
        r.add("selfShopGoods", goods);
        // The SKU with the coupons that the order used (its per-unit figure times the number bought).
        JsonObject sku = gs[1].deepCopy();
        sku.add("derate", o.get("derate"));
        r.add("selfShopSkuGoods", sku);
        return r;
    }

    private static JsonObject zfOrder(StandInServer s, JsonObject o) {
        JsonObject[] gs = sku(s, str(o, "skuid"));
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "ordernum", "addressee", "phonenumber", "address", "cash", "derate", "remarks",
                "istakeover", "expressnumber", "expresscode"}) {
            r.addProperty(k, str(o, k));
        }
        r.addProperty("orderid", str(o, "ordernum"));
        r.addProperty("coupon", str(o, "derate"));
        r.addProperty("number", String.valueOf(o.get("number").getAsInt()));
        r.addProperty("status", o.get("paid").getAsBoolean() ? "2" : "1");
        r.addProperty("createtime", o.get("createtime").getAsLong());
        r.addProperty("goodsid", gs[1].get("id").getAsString());
        r.addProperty("color", gs[1].get("name").getAsString());
        JsonObject goods = new JsonObject();
        goods.addProperty("id", str(gs[0], "id"));
        goods.addProperty("goodstext", str(gs[0], "goodstext"));
        goods.addProperty("price", money(gs[1].get("price").getAsDouble()));
        goods.addProperty("derate", money(gs[1].get("derate").getAsDouble()));
        goods.addProperty("showpic", str(gs[0], "showpic").split(",")[0]);
        goods.addProperty("isgoods", str(gs[0], "isgoods"));
        r.add("selfShopGoods", goods);
        return r;
    }

    private static JsonObject detail(StandInServer s, JsonObject g) {
        JsonObject d = row(g);
        for (String k : new String[]{"introduce", "freight", "isgoods"}) {
            d.addProperty(k, str(g, k));
        }
        d.addProperty("sell", String.valueOf(g.get("sell").getAsInt()));
        JsonArray imgs = new JsonArray();
        for (String pic : str(g, "showpic").split(",")) {
            imgs.add(pic);
        }
        d.add("imgList", imgs);
        d.addProperty("detailslink", "mallDetail/goodsDetail.html?id=" + str(g, "id"));
        d.addProperty("goodsdetail", "https://shop.example/SbdVoip/mallDetail/goodsDetail.html?id=" + str(g, "id"));
        JsonObject shop = new JsonObject();
        shop.addProperty("id", str(g, "selfshopid"));
        d.add("selfShop", shop);
        d.add("skus", g.get("skus"));
        return d;
    }

    /** A goods list row: stock is the sum of its specs' stock. */
    private static JsonObject row(JsonObject g) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "goodstext", "derate", "price", "memberprice", "showpic"}) {
            r.addProperty(k, str(g, k));
        }
        int stock = 0;
        for (JsonElement k : g.getAsJsonArray("skus")) {
            stock += k.getAsJsonObject().get("stock").getAsInt();
        }
        r.addProperty("stock", String.valueOf(stock));
        return r;
    }

    private static Object goodsPage(StandInServer s, String curPage, Predicate<JsonObject> keep) {
        List<JsonObject> goods = new ArrayList<>();
        filter(s.table("storeGoods"), keep).forEach(e -> goods.add(e.getAsJsonObject()));
        goods.sort((a, b) -> Long.compare(b.get("createtime").getAsLong(), a.get("createtime").getAsLong()));
        JsonArray sorted = new JsonArray();
        goods.forEach(sorted::add);
        JsonArray rows = new JsonArray();
        page(sorted, curPage).forEach(g -> rows.add(row(g.getAsJsonObject())));
        return rows.size() == 0 ? StandInServer.fail(9001, "暂无数据") : StandInServer.ok("成功", rows);
    }

    /** The user's orders, newest first. */
    private static JsonArray mine(StandInServer s, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        filter(s.table("storeOrders"), o -> str(o, "userid").equals(str(u, "id"))).forEach(e -> list.add(e.getAsJsonObject()));
        list.sort((a, b) -> Long.compare(b.get("createtime").getAsLong(), a.get("createtime").getAsLong()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** An order by its id or its order number (the app sends either as orderId). */
    private static JsonObject order(StandInServer s, String key) {
        JsonObject o = s.find("storeOrders", "id", key);
        return o != null ? o : s.find("storeOrders", "ordernum", key);
    }

    /** {goods, spec} of a spec id, or null. */
    private static JsonObject[] sku(StandInServer s, String skuId) {
        for (JsonElement e : s.table("storeGoods")) {
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("skus")) {
                if (k.getAsJsonObject().get("id").getAsString().equals(skuId)) {
                    return new JsonObject[]{e.getAsJsonObject(), k.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonArray filter(JsonArray rows, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonArray page(JsonArray rows, String curPage) {
        int from = (Math.max(1, (int) num(curPage)) - 1) * PAGE;
        JsonArray out = new JsonArray();
        for (int i = from; i < rows.size() && i < from + PAGE; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static JsonObject line(String content, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("content", content);
        o.addProperty("membertime", time);
        return o;
    }

    /** Membership end in ms (users keep it in seconds). */
    private static long memberMs(JsonObject u) {
        return (long) num(str(u, "membertime")) * 1000L;
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(ms));
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
