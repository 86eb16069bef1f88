// Stand-in backend: the endpoints of the goods feeds area: the third-party goods-feed API (haodanku
// style, {code: 1 ok, data: [...]}, the api key is taken as sent) and the choice posts (rebate/choiceNew).
// Every feed row names Taobao items of the detail catalogue (tbItems); prices and pictures come from there.
package com.zenreren.shopingphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Builds goods-feed and choice-post responses from the in-memory tables of StandInServer once
 * register has added the routes. Each route joins feed rows to their Taobao item through
 * DetailEndpoints.tbItem and drops any row whose item is not found, so a page can hold fewer rows
 * than its size. Prices are filled from the item, with endPrice as zk_final_price minus
 * youhuiquan. page cuts 1-based pages of PAGE or CHOICE_PAGE rows and gives an empty list past the
 * end. feed wraps the feed routes' data as code 1 with SUCCESS.
 */
final class FeedEndpoints {

    /** Rows a feed page of the goods-feed API holds; choice posts page by 10. */
    static final int PAGE = 5, CHOICE_PAGE = 10;

    static void register(StandInServer s) {
        // The special sessions, newest first.
        s.route("get_subject", p -> {
            List<JsonObject> rows = rows(s, "subjects");
            rows.sort(Comparator.comparing((JsonObject o) -> Long.parseLong(DetailEndpoints.str(o, "activity_start_time"))).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject o = r.deepCopy();
                o.remove("itemids");
                out.add(o);
            }
            return feed(out);
        });
        // The goods of one session.
        s.route("get_subject_item", p -> {
            JsonObject subject = s.find("subjects", "id", DetailEndpoints.nz(p.get("id")));
            if (subject == null) {
                JsonObject o = feed(new JsonArray());
                o.addProperty("code", 0);
                o.addProperty("msg", "专场不存在");
                return o;
            }
            JsonArray out = new JsonArray();
            for (JsonElement id : subject.getAsJsonArray("itemids")) {
                JsonObject item = DetailEndpoints.tbItem(s, id.getAsString());
                if (item != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("itemid", id.getAsString());
                    o.addProperty("itemshorttitle", DetailEndpoints.str(item, "title"));
                    o.addProperty("itempic", DetailEndpoints.str(item, "pict_url"));
                    o.addProperty("itemprice", DetailEndpoints.str(item, "zk_final_price"));
                    o.addProperty("itemendprice", endPrice(item));
                    o.addProperty("couponmoney", DetailEndpoints.str(item, "youhuiquan"));
                    o.addProperty("itemsale", DetailEndpoints.str(item, "volume"));
                    o.addProperty("tkrates", DetailEndpoints.str(item, "max_commission_rate"));
                    out.add(o);
                }
            }
            return feed(out);
        });
        // Good-goods specials, paged by min_id (the page number the app sends).
        s.route("subject_hot", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : page(rows(s, "hotSubjects"), p.get("min_id"), PAGE)) {
                JsonObject o = new JsonObject();
                o.addProperty("activity_start_time", DetailEndpoints.str(r, "activity_start_time"));
                o.addProperty("copy_text", DetailEndpoints.str(r, "copy_text"));
                JsonArray items = new JsonArray();
                for (JsonElement id : r.getAsJsonArray("itemids")) {
                    JsonObject item = DetailEndpoints.tbItem(s, id.getAsString());
                    if (item != null) {
                        JsonObject i = new JsonObject();
                        i.addProperty("itemid", id.getAsString());
                        i.addProperty("itempic", DetailEndpoints.str(item, "pict_url"));
                        i.addProperty("itemendprice", endPrice(item));
                        items.add(i);
                    }
                }
                o.add("item_data", items);
                out.add(o);
            }
            return feed(out);
        });
        // Selected single items with their posts, paged by min_id.
        s.route("selected_item", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : page(rows(s, "selectedItems"), p.get("min_id"), PAGE)) {
                JsonObject item = DetailEndpoints.tbItem(s, DetailEndpoints.str(r, "itemid"));
                if (item != null) {
                    JsonObject o = r.deepCopy();
                    o.add("itempic", item.get("small_images"));
                    o.addProperty("title", DetailEndpoints.str(item, "title"));
                    o.addProperty("itemprice", DetailEndpoints.str(item, "zk_final_price"));
                    o.addProperty("itemendprice", endPrice(item));
                    o.addProperty("couponurl", DetailEndpoints.couponUrl(DetailEndpoints.str(r, "itemid"), "", ""));
                    out.add(o);
                }
            }
            return feed(out);
        });
        // The agent's choice posts, newest first, paged by curPage.
        s.route("rebate/choiceNew", p -> {
            String parentId = DetailEndpoints.nz(p.get("parentId"));
            if (parentId.isEmpty()) {
                return StandInServer.fail(1001, "参数错误");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : rows(s, "choices")) {
                if (DetailEndpoints.str(r, "parentid").equals(parentId)) {
                    rows.add(r);
                }
            }
            rows.sort(Comparator.comparing((JsonObject o) -> Long.parseLong(DetailEndpoints.str(o, "createtime"))).reversed());
            JsonArray goods = new JsonArray();
            for (JsonObject r : page(rows, p.get("curPage"), CHOICE_PAGE)) {
                JsonObject item = DetailEndpoints.tbItem(s, DetailEndpoints.str(r, "numiid"));
                if (item != null) {
                    JsonObject o = r.deepCopy();
                    JsonObject images = new JsonObject();
                    images.add("string", item.get("small_images"));
                    o.add("images", images);
                    o.addProperty("sharepic", DetailEndpoints.str(item, "pict_url"));
                    o.addProperty("price", DetailEndpoints.str(item, "zk_final_price"));
                    o.addProperty("afterprice", endPrice(item));
                    o.addProperty("itemurl", DetailEndpoints.itemUrl(DetailEndpoints.str(r, "numiid")));
                    o.addProperty("couponurl", DetailEndpoints.couponUrl(DetailEndpoints.str(r, "numiid"), parentId, p.get("userId")));
                    goods.add(o);
                }
            }
            JsonObject json = new JsonObject();
            json.addProperty("userId", DetailEndpoints.nz(p.get("userId")));
            json.add("choiceGoods", goods);
            return StandInServer.ok("成功", json);
        });
    }

    /** The price after the item's coupon. */
    private static String endPrice(JsonObject item) {
        return DetailEndpoints.money(DetailEndpoints.str(item, "zk_final_price"))
                .subtract(DetailEndpoints.money(DetailEndpoints.str(item, "youhuiquan"))).toPlainString();
    }

    private static JsonObject feed(JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", "SUCCESS");
        o.add("data", data);
        return o;
    }

    private static List<JsonObject> rows(StandInServer s, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The 1-based page of the rows; a missing or bad page number means the first. */
    private static List<JsonObject> page(List<JsonObject> rows, String page, int size) {
        int n;
        try {
            n = Math.max(1, Integer.parseInt(DetailEndpoints.nz(page)));
        } catch (NumberFormatException e) {
            n = 1;
        }
        int from = Math.min(rows.size(), (n - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }
}
