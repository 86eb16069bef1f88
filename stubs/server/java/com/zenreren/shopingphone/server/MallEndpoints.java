// Stand-in backend: the endpoints of the rebate mall area (category strips, the home page, the goods
// feeds and searches of Taobao, JD and PDD, the flash sale, the partner malls).
package com.zenreren.shopingphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Wires the mall routes onto the server's in-memory JSON tables. register first appends the mall
 * tables' rows to tbItems, jdItems and pddItems unless that id is already there, so the searches
 * and feeds read the merged tables. The list routes share one flow: rows filters a table with a
 * predicate, and the route sorts the matches. The search routes sort ascending and reverse the
 * list when a descending order is asked. page then cuts a page that counts from 1 and holds 20
 * rows unless a size is given, so page 3 starts at index 40 and a page past the end is empty.
 * Finally mapData or jdRow reshapes each goods row and attaches the agent's ratio from
 * rebateRatios, or "0" when there is none. The PDD search and the Mogujie entry depend on a row
 * that the authorize routes add once per user. Fields go through num and str, so an absent or
 * unparsable number counts as 0 in filters and sorts, and a missing field reads as "".
 */
final class MallEndpoints {

    static void register(StandInServer s) {
        // One goods catalogue: the mall's rows join the detail area's tbItems / jdItems / pddItems,
        // so every listed goods opens in its detail page.
        join(s, "mallTbItems", "tbItems", "num_iid");
        join(s, "mallJdItems", "jdItems", "skuId");
        join(s, "mallPddItems", "pddItems", "goods_id");

        // Category strip: the Taobao categories, or JD's own with type=2.
        s.route("rebate/rTbClassify", p -> StandInServer.ok("成功", s.table("2".equals(p.get("type")) ? "mallJdClassify" : "mallClassify")));
        s.route("rebate/rGoodsClassify", p -> {
            JsonArray subs = new JsonArray();
            rows(s, "subClassify", g -> str(g, "pid").equals(nz(p.get("id")))).forEach(subs::add);
            return StandInServer.ok("成功", subs);
        });

        // Home page of the agent: banner, category tiles, marquee.
        s.route("rebate/rIndex", p -> {
            JsonObject home = s.find("rIndex", "parentId", nz(p.get("parentId")));
            if (home == null) {
                return StandInServer.fail(4001, "代理不存在");
            }
            JsonObject json = home.deepCopy();
            json.remove("parentId");
            json.add("map_data", new JsonArray());
            JsonObject o = new JsonObject();
            o.add("json", json);
            return o;
        });

        // Taobao search: keyword, price range, coupon-only, sort, paged.
        s.route("rebate/tbSearch", p -> {
            String q = nz(p.get("q")).trim();
            double start = num(p.get("startPrice")), end = num(p.get("endPrice"));
            boolean coupon = "true".equals(p.get("hasCoupon"));
            List<JsonObject> list = rows(s, "tbItems", g -> (q.isEmpty() || q.equals("精选") || has(g, q, "title", "cat_name", "cat_leaf_name", "tags", "nick"))
                    && (start <= 0 || num(str(g, "zk_final_price")) >= start) && (end <= 0 || num(str(g, "zk_final_price")) <= end)
                    && (!coupon || num(str(g, "youhuiquan")) > 0));
            String sort = nz(p.get("sort"));
            if (sort.startsWith("total_sales")) {
                list.sort(Comparator.comparingDouble(g -> num(str(g, "volume"))));
            } else if (sort.startsWith("price")) {
                list.sort(Comparator.comparingDouble(MallEndpoints::tbPrice));
            } else if (sort.startsWith("tk_rate")) {
                list.sort(Comparator.comparingDouble(g -> num(str(g, "max_commission_rate"))));
            }
            if (sort.endsWith("_des")) {
                java.util.Collections.reverse(list);
            }
            return StandInServer.ok("成功", mapData(s, page(list, p.get("pageNo"), p.get("pageSize")), p));
        });

        // Recommended feed: the best sellers first, paged.
        s.route("rebate/rGroom", p -> {
            List<JsonObject> list = rows(s, "tbItems", g -> true);
            list.sort(Comparator.comparingDouble(g -> -num(str(g, "volume"))));
            return StandInServer.ok("成功", mapData(s, page(list, p.get("pageNo"), p.get("pageSize")), p));
        });

        // Material lists: 13366 the flash sale (the biggest coupons first), 3756 the brand picks.
        s.route("rebate/rOther", p -> {
            List<JsonObject> list;
            if ("13366".equals(p.get("mId"))) {
                list = rows(s, "tbItems", g -> num(str(g, "youhuiquan")) > 0);
                list.sort(Comparator.comparingDouble(g -> -num(str(g, "youhuiquan"))));
            } else if ("3756".equals(p.get("mId"))) {
                list = rows(s, "tbItems", g -> str(g, "tags").contains("品牌"));
                list.sort(Comparator.comparingDouble(g -> -num(str(g, "volume"))));
            } else {
                return StandInServer.fail(4001, "素材不存在");
            }
            JsonObject json = mapData(s, page(list, p.get("pageNo"), p.get("pageSize")), p);
            if ("3756".equals(p.get("mId"))) {
                // The brand list reads the rate in hundredths of a percent (2500 for 25 %).
                for (JsonElement r : json.getAsJsonArray("map_data")) {
                    r.getAsJsonObject().addProperty("commission_rate", String.valueOf(Math.round(num(str(r.getAsJsonObject(), "commission_rate")) * 100)));
                }
            }
            return StandInServer.ok("成功", json);
        });

        // "user X earned ¥" ticker: the latest rebate orders of the agent's users (the mine area's
        // rebateOrders), with the goods of the catalogue that has the order's title.
        s.route("rebate/rollOrder", p -> {
            List<JsonObject> orders = rows(s, "rebateOrders", o -> str(s.find("users", "id", str(o, "userId")), "parentid").equals(nz(p.get("parentId"))));
            orders.sort(Comparator.comparingDouble(o -> -num(str(o, "createTime"))));
            JsonArray out = new JsonArray();
            for (JsonObject o : orders.subList(0, Math.min(10, orders.size()))) {
                JsonObject r = new JsonObject();
                String m = str(s.find("users", "id", str(o, "userId")), "mobile");
                r.addProperty("userName", m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m);
                r.addProperty("goodsId", str(s.find("tbItems", "title", str(o, "goodsTitle")), "num_iid"));
                r.addProperty("goodsName", str(o, "goodsTitle"));
                r.addProperty("predictCommission", str(o, "userCommission"));
                out.add(r);
            }
            return StandInServer.ok("成功", out);
        });

        // 淘抢购: the goods whose sale starts inside the asked time slot.
        s.route("rebate/rFlashSale", p -> {
            String from = nz(p.get("startTime")), to = nz(p.get("endTime"));
            List<JsonObject> list = rows(s, "tbItems", g -> !str(g, "qg_start").isEmpty()
                    && str(g, "qg_start").compareTo(from) >= 0 && str(g, "qg_start").compareTo(to) <= 0);
            JsonArray results = new JsonArray();
            for (JsonObject g : page(list, p.get("pageNo"), p.get("pageSize"))) {
                JsonObject r = new JsonObject();
                r.addProperty("num_iid", str(g, "num_iid"));
                r.addProperty("title", str(g, "title"));
                r.addProperty("pic_url", str(g, "pict_url"));
                r.addProperty("reserve_price", str(g, "zk_final_price"));
                r.addProperty("zk_final_price", str(g, "qg_price"));
                r.addProperty("sold_num", str(g, "qg_sold"));
                r.addProperty("total_amount", str(g, "qg_total"));
                r.addProperty("start_time", str(g, "qg_start"));
                results.add(r);
            }
            JsonObject json = new JsonObject();
            json.add("results", results);
            return StandInServer.ok("成功", json);
        });

        // JD search: category, keyword, coupon-only, price range; sort 1 price / 2 sales, sortBy asc|desc.
        s.route("rebate/jdSearchAuthority", p -> {
            String cat = nz(p.get("categoryId")), kw = nz(p.get("keyword")).trim();
            double min = num(p.get("minPrice")), max = num(p.get("maxPrice"));
            List<JsonObject> list = rows(s, "jdItems", g -> (cat.isEmpty() || cat.equals(str(g, "cid1")))
                    && (kw.isEmpty() || has(g, kw, "skuName", "shopName", "brandName"))
                    && (!"1".equals(p.get("isCoupon")) || num(str(g, "discount")) > 0)
                    && (min <= 0 || num(str(g, "wlPrice")) >= min) && (max <= 0 || num(str(g, "wlPrice")) <= max));
            if ("1".equals(p.get("sort"))) {
                list.sort(Comparator.comparingDouble(g -> num(str(g, "wlPrice")) - num(str(g, "discount"))));
            } else if ("2".equals(p.get("sort"))) {
                list.sort(Comparator.comparingDouble(g -> num(str(g, "inOrderCount30Days"))));
            }
            if (!nz(p.get("sort")).isEmpty() && !"0".equals(p.get("sort")) && "desc".equals(p.get("sortBy"))) {
                java.util.Collections.reverse(list);
            }
            String ratio = ratio(s, p.get("parentId"));
            JsonArray jd = new JsonArray();
            for (JsonObject g : page(list, p.get("page"), p.get("pageSize"))) {
                jd.add(jdRow(g, ratio));
            }
            JsonObject json = new JsonObject();
            json.add("jd", jd);
            return StandInServer.ok("成功", json);
        });

        // PDD search; a known user who has not authorised PDD gets 2001 with the authorisation page.
        s.route("rebate/pddSearch", p -> {
            JsonObject user = s.user(p);
            if (user != null && s.find("pddAuthorizations", "userId", str(user, "id")) == null) {
                return StandInServer.fail(2001, authUrl("pdd/authorize", user));
            }
            String kw = nz(p.get("keyword")).trim();
            List<JsonObject> list = rows(s, "pddItems", g -> (kw.isEmpty() || has(g, kw, "goods_name", "category", "mall_name"))
                    && (!"true".equals(p.get("withCoupon")) || num(str(g, "coupon_discount")) > 0));
            String sort = nz(p.get("sortType"));
            if (sort.equals("3") || sort.equals("9") || sort.equals("4") || sort.equals("10")) {
                list.sort(Comparator.comparingDouble(g -> num(str(g, "min_group_price")) - num(str(g, "coupon_discount"))));
            } else if (sort.equals("5") || sort.equals("6")) {
                list.sort(Comparator.comparingDouble(g -> sales(str(g, "sold_quantity"))));
            }
            if (sort.equals("4") || sort.equals("10") || sort.equals("6")) {
                java.util.Collections.reverse(list);
            }
            String ratio = ratio(s, p.get("parentId"));
            JsonArray goods = new JsonArray();
            for (JsonObject g : page(list, p.get("page"), p.get("pageSize"))) {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"goods_id", "goods_name", "min_group_price", "coupon_discount", "promotion_rate", "mall_name"}) {
                    r.addProperty(k, str(g, k));
                }
                r.addProperty("goods_thumbnail_url", str(g, "goods_image_url"));
                r.addProperty("sales_tip", str(g, "sold_quantity"));
                r.addProperty("ratio", ratio);
                goods.add(r);
            }
            JsonObject json = new JsonObject();
            json.add("goods_list", goods);
            return StandInServer.ok("成功", json);
        });
        s.route("pdd/authorize", p -> authorize(s, p, "pddAuthorizations"));

        // Partner malls. Mogujie needs the user's authorisation first (otherJson false, no url).
        s.route("rebate/mgjIndex", p -> {
            JsonObject o = partner(s, p, "mgjOpen", "蘑菇街", "https://m.mogujie.example/?uid=");
            JsonObject user = s.user(p);
            if (o.get("errorCode").getAsInt() == 2000 && s.find("mgjAuthorizations", "userId", str(user, "id")) == null) {
                o = StandInServer.fail(2001, "请先授权蘑菇街");
                o.addProperty("otherJson", false);
            }
            return o;
        });
        s.route("mogujie/authorizeUrl", p -> {
            JsonObject user = s.user(p);
            if (user == null) {
                return StandInServer.fail(1001, "请先登录");
            }
            JsonObject o = StandInServer.ok("成功", null);
            o.addProperty("json", authUrl("mogujie/authorize", user));
            return o;
        });
        s.route("mogujie/authorize", p -> authorize(s, p, "mgjAuthorizations"));
        s.route("rebate/klIndex", p -> partner(s, p, "klOpen", "考拉海购", "https://m-kaola.example/?unionId="));
        s.route("rebate/snIndex", p -> partner(s, p, "snOpen", "苏宁易购", "https://m-suning.example/?unionId="));
    }

    /** A partner mall's entry url for the user, if the agent has it open. */
    private static JsonObject partner(StandInServer s, Map<String, String> p, String flag, String name, String url) {
        JsonObject agent = s.find("mallAgents", "parentId", nz(p.get("parentId")));
        JsonObject user = s.user(p);
        JsonObject o;
        if (agent == null || !agent.get(flag).getAsBoolean()) {
            o = StandInServer.fail(2002, name + "暂未开放");
            o.addProperty("otherJson", true);
        } else if (user == null) {
            o = StandInServer.fail(1001, "请先登录");
            o.addProperty("otherJson", true);
        } else {
            o = StandInServer.ok("成功", null);
            o.addProperty("json", url + nz(p.get("parentId")) + "_" + str(user, "id"));
            o.addProperty("otherJson", false);
        }
        return o;
    }

    private static String authUrl(String path, JsonObject user) {
        return "https://api.example/SbdVoip/" + path + "?userId=" + str(user, "id");
    }

    private static JsonObject authorize(StandInServer s, Map<String, String> p, String table) {
        JsonObject user = s.user(p);
        if (user == null) {
            return StandInServer.fail(1001, "请先登录");
        }
        if (s.find(table, "userId", str(user, "id")) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", str(user, "id"));
            s.table(table).add(row);
        }
        return StandInServer.ok("授权成功", null);
    }

    /** Taobao goods rows as the lists read them (map_data), with the agent's reward share. */
    private static JsonObject mapData(StandInServer s, List<JsonObject> goods, Map<String, String> p) {
        String ratio = ratio(s, p.get("parentId"));
        JsonArray rows = new JsonArray();
        for (JsonObject g : goods) {
            JsonObject r = new JsonObject();
            String id = str(g, "num_iid");
            double coupon = num(str(g, "youhuiquan"));
            r.addProperty("num_iid", id);
            r.addProperty("item_id", id);
            r.addProperty("title", str(g, "title"));
            r.addProperty("category_name", str(g, "cat_name"));
            r.addProperty("pict_url", str(g, "pict_url"));
            r.addProperty("nick", str(g, "nick"));
            r.addProperty("zk_final_price", str(g, "zk_final_price"));
            r.addProperty("volume", str(g, "volume"));
            r.addProperty("commission_rate", str(g, "max_commission_rate"));
            r.addProperty("coupon_amount", coupon > 0 ? str(g, "youhuiquan") : "0");
            String from = str(g, "coupon_start_fee").isEmpty() ? String.valueOf((int) num(str(g, "zk_final_price"))) : str(g, "coupon_start_fee");
            r.addProperty("coupon_info", coupon > 0 ? "满" + from + "元减" + str(g, "youhuiquan") + "元" : "");
            r.addProperty("ratio", ratio);
            rows.add(r);
        }
        JsonObject json = new JsonObject();
        json.add("map_data", rows);
        return json;
    }

    private static JsonObject jdRow(JsonObject g, String ratio) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"skuId", "skuName", "brandName", "inOrderCount30Days"}) {
            r.addProperty(k, str(g, k));
        }
        r.addProperty("materialUrl", "https://" + str(g, "materiaUrl"));
        r.addProperty("ratio", ratio);
        r.add("commissionInfo", obj("commissionShare", str(g, "wlCommissionShare")));
        r.add("priceInfo", obj("lowestPrice", str(g, "wlPrice")));
        r.add("shopInfo", obj("shopName", str(g, "shopName")));
        JsonArray images = new JsonArray();
        images.add(obj("url", str(g, "picUrl")));
        JsonObject imageInfo = new JsonObject();
        imageInfo.add("imageList", images);
        r.add("imageInfo", imageInfo);
        JsonArray coupons = new JsonArray();
        if (num(str(g, "discount")) > 0) {
            JsonObject c = obj("discount", str(g, "discount"));
            c.addProperty("isBest", "1");
            c.addProperty("link", "https://coupon.m.jd.com/coupons/show.action?key=" + str(g, "skuId"));
            coupons.add(c);
        }
        JsonObject couponInfo = new JsonObject();
        couponInfo.add("couponList", coupons);
        r.add("couponInfo", couponInfo);
        return r;
    }

    private static JsonObject obj(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    /** Appends the rows of one table to another, skipping ids it already has. */
    private static void join(StandInServer s, String from, String to, String id) {
        for (JsonElement e : s.table(from)) {
            if (s.find(to, id, str(e.getAsJsonObject(), id)) == null) {
                s.table(to).add(e);
            }
        }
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

    /** Page n (from 1) of the given size (20 when not asked). */
    static <T> List<T> page(List<T> list, String pageNo, String pageSize) {
        int n = Math.max(1, (int) num(pageNo)), size = num(pageSize) > 0 ? (int) num(pageSize) : 20;
        int from = Math.min(list.size(), (n - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    static boolean has(JsonObject g, String word, String... fields) {
        for (String f : fields) {
            if (str(g, f).contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** The price after the coupon. */
    static double tbPrice(JsonObject g) {
        return num(str(g, "zk_final_price")) - num(str(g, "youhuiquan"));
    }

    /** "1.2万+" is 12000. */
    static double sales(String v) {
        return v.contains("万") ? num(v.substring(0, v.indexOf('万'))) * 10000 : num(v.replace("+", ""));
    }

    static String ratio(StandInServer s, String parentId) {
        JsonObject r = s.find("rebateRatios", "parentid", nz(parentId));
        return r == null ? "0" : str(r, "ratio");
    }

    static double num(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String f) {
        return o != null && o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }
}
