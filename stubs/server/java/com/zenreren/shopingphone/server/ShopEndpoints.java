// Stand-in backend: the endpoints of the older shop pages area (shop home, category lists of Taobao,
// JD and PDD, the goods tabs). They read the rebate mall's goods catalogue (tbItems, jdItems, pddItems).
package com.zenreren.shopingphone.server;

import static com.zenreren.shopingphone.server.MallEndpoints.has;
import static com.zenreren.shopingphone.server.MallEndpoints.num;
import static com.zenreren.shopingphone.server.MallEndpoints.nz;
import static com.zenreren.shopingphone.server.MallEndpoints.page;
import static com.zenreren.shopingphone.server.MallEndpoints.rows;
import static com.zenreren.shopingphone.server.MallEndpoints.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.ToDoubleFunction;

final class ShopEndpoints {

    static void register(StandInServer s) {
        // Shop home: the agent's categories, notices and banner, and the best-selling coupon goods.
        s.route("taobao/getShopInfo", p -> shopInfo(s, p.get("agentid")));
        s.route("shop/getShopInfo", p -> shopInfo(s, p.get("Agentid")));

        // Taobao goods of a Taobao category id, by price or as listed.
        s.route("taobao/gaSearch", p -> {
            JsonObject cat = s.find("tbCats", "cat", nz(p.get("cat")));
            List<JsonObject> list = rows(s, "tbItems", g -> cat == null || str(g, "cat_name").equals(str(cat, "name")));
            if ("price".equals(p.get("sort"))) {
                list.sort(Comparator.comparingDouble(g -> num(str(g, "zk_final_price"))));
            }
            return goods(page(list, p.get("page_no"), "10"));
        });

        // Taobao/Tmall goods: Category ("" all, 天猫, or a category word), Name, SearchType 2 = discounted only.
        s.route("shop/getTBShop", p -> {
            String cat = nz(p.get("Category")), name = nz(p.get("Name")).trim();
            List<JsonObject> list = rows(s, "tbItems", g -> (cat.isEmpty() || cat.equals("淘宝")
                    || (cat.equals("天猫") ? "1".equals(str(g, "user_type")) || str(g, "nick").startsWith("天猫") : has(g, cat, "cat_name", "cat_leaf_name", "tags", "title")))
                    && (name.isEmpty() || has(g, name, "title", "cat_name", "cat_leaf_name", "tags", "nick"))
                    && (!"2".equals(p.get("SearchType")) || num(str(g, "youhuiquan")) > 0));
            order(list, p.get("Orderby"), g -> num(str(g, "youhuiquan")), MallEndpoints::tbPrice, g -> num(str(g, "volume")));
            return goods(page(list, p.get("Page"), "10"));
        });

        // PDD goods, 20 a page.
        s.route("pdd/getPddShop", p -> {
            String cat = nz(p.get("Category")).replace("拼多多", ""), name = nz(p.get("Name")).trim();
            List<JsonObject> list = rows(s, "pddItems", g -> (cat.isEmpty() || has(g, cat, "category", "goods_name"))
                    && (name.isEmpty() || has(g, name, "goods_name", "category", "mall_name")));
            order(list, p.get("Orderby"), g -> num(str(g, "coupon_discount")),
                    g -> num(str(g, "min_group_price")) - num(str(g, "coupon_discount")), g -> MallEndpoints.sales(str(g, "sold_quantity")));
            JsonArray out = new JsonArray();
            for (JsonObject g : page(list, p.get("Page"), "20")) {
                JsonObject r = new JsonObject();
                r.addProperty("goods_id", str(g, "goods_id"));
                r.addProperty("skuName", str(g, "goods_name"));
                r.addProperty("picUrl", str(g, "goods_image_url"));
                String normal = str(g, "min_normal_price").isEmpty() ? str(g, "min_group_price") : str(g, "min_normal_price");
                r.addProperty("wlPrice", yuan(normal));
                r.addProperty("discount", yuan(str(g, "coupon_discount")));
                r.addProperty("sales", str(g, "sold_quantity"));
                r.addProperty("min_group_price", num(str(g, "min_group_price")) / 100);
                r.addProperty("quota", 0);
                out.add(r);
            }
            return StandInServer.ok("成功", out);
        });

        // JD goods: Category "京东" (or a name with it) for all, or a word of the goods.
        s.route("jd/getJdShop", p -> {
            String cat = nz(p.get("Category")).replace("京东", ""), name = nz(p.get("Name")).trim();
            List<JsonObject> list = rows(s, "jdItems", g -> (cat.isEmpty() || has(g, cat, "skuName", "shopName"))
                    && (name.isEmpty() || has(g, name, "skuName", "shopName", "brandName")));
            order(list, p.get("Orderby"), g -> num(str(g, "discount")),
                    g -> num(str(g, "wlPrice")) - num(str(g, "discount")), g -> num(str(g, "inOrderCount30Days")));
            JsonArray out = new JsonArray();
            for (JsonObject g : page(list, p.get("Page"), "10")) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"skuId", "skuName", "picUrl", "wlPrice", "discount"}) {
                    r.addProperty(k, str(g, k));
                }
                out.add(r);
            }
            return StandInServer.ok("成功", out);
        });

        s.route("shop/getShopType", p -> {
            JsonArray info = new JsonArray();
            for (JsonElement e : s.table("shopTypes")) {
                if (str(e.getAsJsonObject(), "agentid").equals(nz(p.get("Agentid")))) {
                    info.add(e);
                }
            }
            JsonObject o = StandInServer.ok("成功", null);
            o.add("info", info);
            return o;
        });

        // Goods tabs of the Retrofit Api (form field body): the category names, as hot words.
        s.route("goods/getTabs", p -> {
            JsonArray info = new JsonArray();
            for (JsonElement e : s.table("mallClassify")) {
                if (!str(e.getAsJsonObject(), "text").equals("精选")) {
                    JsonObject c = new JsonObject();
                    c.addProperty("Category", str(e.getAsJsonObject(), "text"));
                    info.add(c);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("Code", "2000");
            o.addProperty("Mess", "成功");
            o.add("Info", info);
            return o;
        });
    }

    /** Orderby: 2 the biggest discount, 3 the lowest price, 4 the most sold; else as listed. */
    private static void order(List<JsonObject> list, String orderby, ToDoubleFunction<JsonObject> discount,
                              ToDoubleFunction<JsonObject> price, ToDoubleFunction<JsonObject> sales) {
        if ("2".equals(orderby)) {
            list.sort(Comparator.comparingDouble(discount).reversed());
        } else if ("3".equals(orderby)) {
            list.sort(Comparator.comparingDouble(price));
        } else if ("4".equals(orderby)) {
            list.sort(Comparator.comparingDouble(sales).reversed());
        }
    }

    private static JsonObject shopInfo(StandInServer s, String agentid) {
        JsonObject info = s.find("shopInfo", "agentid", nz(agentid));
        if (info == null) {
            return StandInServer.fail(4001, "代理不存在");
        }
        JsonObject json = info.deepCopy();
        json.remove("agentid");
        List<JsonObject> hot = rows(s, "tbItems", g -> num(str(g, "youhuiquan")) > 0);
        hot.sort(Comparator.comparingDouble(g -> -num(str(g, "volume"))));
        JsonArray hots = new JsonArray();
        for (JsonObject g : hot.subList(0, Math.min(6, hot.size()))) {
            JsonObject h = new JsonObject();
            h.addProperty("id", str(g, "num_iid"));
            h.addProperty("tmid", str(g, "num_iid"));
            h.addProperty("name", str(g, "title"));
            h.addProperty("pic", str(g, "pict_url"));
            h.addProperty("money", str(g, "zk_final_price"));
            hots.add(h);
        }
        json.add("hots", hots);
        return StandInServer.ok("成功", json);
    }

    /** A page of Taobao goods as the older pages read them: commodities, and the discounted ones as hots. */
    private static JsonObject goods(List<JsonObject> page) {
        JsonArray commodities = new JsonArray(), hots = new JsonArray();
        for (JsonObject g : page) {
            JsonObject c = new JsonObject();
            c.addProperty("id", str(g, "num_iid"));
            c.addProperty("tmid", str(g, "num_iid"));
            c.addProperty("name", str(g, "title"));
            c.addProperty("pic", str(g, "pict_url"));
            c.addProperty("money", str(g, "zk_final_price"));
            c.addProperty("discount", num(str(g, "youhuiquan")) > 0 ? str(g, "youhuiquan") : "0");
            String tags = str(g, "tags").trim();
            c.addProperty("category", str(g, "cat_name") + (tags.isEmpty() ? "" : "/" + String.join("/", tags.split(" +"))));
            commodities.add(c);
            if (num(str(g, "youhuiquan")) > 0) {
                hots.add(c);
            }
        }
        JsonObject json = new JsonObject();
        json.add("commodities", commodities);
        json.add("hots", hots);
        return StandInServer.ok("成功", json);
    }

    private static String yuan(String fen) {
        return String.format("%.2f", num(fen) / 100);
    }
}
