// Stand-in backend: the endpoints of the merchant circle area (stores, their ads, the messages to the
// service) and file uploads.
package com.zenreren.shopingphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CircleEndpoints {

    /** The store fields the app reads and writes. */
    private static final String[] FIELDS = {"sotrename", "synopsis", "address", "latitude", "longitude", "busintime",
            "mobile", "pic", "logo", "discount"};
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    static void register(StandInServer s) {
        // The agent's published stores: Type 1 nearest first, 2 featured (grade 2 and up), 3 newest.
        s.route("app/circleIndex", p -> {
            String type = str(p.get("Type"));
            if (!type.matches("[123]")) {
                return StandInServer.fail(1001, "参数错误");
            }
            double lat = num(p.get("latitude"));
            double lon = num(p.get("longitude"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.table("circle_stores")) {
                JsonObject st = e.getAsJsonObject();
                if (str(st, "parentid").equals(str(p.get("parentid"))) && published(st)
                        && (!type.equals("2") || num(str(st, "grade")) >= 2)) {
                    list.add(st);
                }
            }
            Comparator<JsonObject> order = type.equals("1")
                    ? Comparator.comparingDouble(st -> metres(lat, lon, st))
                    : type.equals("2") ? Comparator.comparingDouble((JsonObject st) -> -num(str(st, "grade")))
                    : Comparator.comparingDouble((JsonObject st) -> -num(str(st, "createtime")));
            list.sort(order);
            JsonArray out = new JsonArray();
            for (JsonObject st : list) {
                JsonObject row = copy(st, "id");
                row.addProperty("distance", distance(metres(lat, lon, st)));
                out.add(row);
            }
            return StandInServer.ok("成功", out);
        });

        // The ads shown over the store list, per agent.
        s.route("app/sotreadvApp", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("circle_ads")) {
                if (str(e.getAsJsonObject(), "parentid").equals(str(p.get("parentid")))) {
                    out.add(e);
                }
            }
            return StandInServer.ok("成功", out);
        });

        // The user's own store (one at most); json is absent when there is none.
        s.route("app/meCircleIndex", p -> {
            JsonObject u = s.find("users", "id", str(p.get("userid")));
            if (u == null) {
                return StandInServer.fail(1001, "请先登录");
            }
            JsonObject st = s.find("circle_stores", "userid", str(p.get("userid")));
            if (st == null) {
                return StandInServer.ok("暂无店铺", null);
            }
            JsonObject row = copy(st, "id", "status", "datastatus");
            return StandInServer.ok("成功", row);
        });

        // Publishes a store, or with an id saves the user's store; name and address are required.
        s.route("app/UpAndAddCircleI", p -> {
            JsonObject u = s.find("users", "id", str(p.get("userid")));
            if (u == null) {
                return StandInServer.fail(1001, "请先登录");
            } else if (str(p.get("sotrename")).trim().isEmpty()) {
                return StandInServer.fail(1002, "店铺名称不能为空");
            } else if (str(p.get("address")).trim().isEmpty()) {
                return StandInServer.fail(1002, "店铺地址不能为空");
            }
            JsonObject own = s.find("circle_stores", "userid", str(p.get("userid")));
            JsonObject st;
            if (!str(p.get("id")).isEmpty()) {
                st = s.find("circle_stores", "id", p.get("id"));
                if (st == null || st != own) {
                    return StandInServer.fail(1004, "店铺不存在");
                }
            } else if (own != null) {
                return StandInServer.fail(1003, "您已创建店铺，请在我的店铺中修改");
            } else {
                st = new JsonObject();
                st.addProperty("id", String.valueOf(nextId(s, "circle_stores")));
                st.addProperty("userid", str(p.get("userid")));
                String parent = str(p.get("parentid"));
                st.addProperty("parentid", parent.isEmpty() ? str(u, "parentid") : parent);
                st.addProperty("grade", str(p.get("grade")).isEmpty() ? "1" : p.get("grade"));
                st.addProperty("datastatus", "1");
                st.addProperty("status", "1");
                st.addProperty("createtime", System.currentTimeMillis());
                s.table("circle_stores").add(st);
            }
            for (String f : FIELDS) {
                if (p.containsKey(f)) {
                    st.addProperty(f, p.get(f));
                }
            }
            return StandInServer.ok(own == null ? "发布成功" : "修改成功", null);
        });

        s.route("app/deleteCircleI", p -> {
            JsonObject st = s.find("circle_stores", "id", str(p.get("id")));
            if (st == null) {
                return StandInServer.fail(1004, "店铺不存在");
            }
            s.table("circle_stores").remove(st);
            return StandInServer.ok("删除成功", null);
        });

        // A message with pictures from the user (and their store) to the service.
        s.route("app/addCircleFeedback", p -> {
            if (s.find("users", "id", str(p.get("userid"))) == null) {
                return StandInServer.fail(1001, "请先登录");
            } else if (str(p.get("content")).trim().isEmpty() && str(p.get("pics")).isEmpty()) {
                return StandInServer.fail(1002, "内容不能为空");
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", String.valueOf(nextId(s, "circle_feedback")));
            for (String f : new String[]{"userid", "parentid", "shopid", "content"}) {
                m.addProperty(f, str(p.get(f)));
            }
            JsonArray pics = new JsonArray();
            for (String pic : str(p.get("pics")).split(",")) {
                if (!pic.isEmpty()) {
                    pics.add(pic);
                }
            }
            m.add("pics", pics);
            m.addProperty("createtime", System.currentTimeMillis());
            s.table("circle_feedback").add(m);
            return StandInServer.ok("发送成功，客服会尽快联系您", null);
        });

        // A multipart upload (part "file"): the file is kept in table files; json is its address.
        s.route("file/uploadFile", p -> {
            String raw = raw(p);
            Matcher m = FILENAME.matcher(raw);
            boolean found = m.find();
            String name = found ? m.group(1) : str(p.get("file"));
            if (name.isEmpty()) {
                return StandInServer.fail(1005, "没有上传文件");
            }
            int start = raw.indexOf("\r\n\r\n", found ? m.end() : 0);
            int end = start < 0 ? -1 : raw.indexOf("\r\n--", start + 4);
            String content = start < 0 || end < 0 ? "" : raw.substring(start + 4, end);
            int n = s.table("files").size() + 1;
            JsonObject f = new JsonObject();
            f.addProperty("id", n);
            f.addProperty("name", name);
            f.addProperty("size", content.length());
            f.addProperty("content", content);
            f.addProperty("path", "upload/" + n + "_" + name);
            s.table("files").add(f);
            JsonObject o = new JsonObject();
            o.addProperty("errorCode", 2000);
            o.addProperty("data", "上传成功");
            o.addProperty("json", "https://voip.example/SbdVoip/upload/" + n + "_" + name);
            return o;
        });
    }

    /** The form parser splits a multipart body on '&' and '='; this puts it back together. */
    private static String raw(Map<String, String> p) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return b.toString();
    }

    private static boolean published(JsonObject st) {
        return str(st, "datastatus").equals("1") && str(st, "status").equals("1");
    }

    private static JsonObject copy(JsonObject st, String... extra) {
        JsonObject row = new JsonObject();
        for (String f : FIELDS) {
            row.addProperty(f, str(st, f));
        }
        for (String f : extra) {
            row.addProperty(f, str(st, f));
        }
        return row;
    }

    /** Great-circle distance in metres from the asking point to the store. */
    private static double metres(double lat, double lon, JsonObject st) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(num(str(st, "latitude")));
        double dLa = la2 - la1, dLo = Math.toRadians(num(str(st, "longitude")) - lon);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static String distance(double metres) {
        return metres < 1000 ? Math.round(metres) + "m" : String.format(Locale.ROOT, "%.1fkm", metres / 1000);
    }

    static int nextId(StandInServer s, String table) {
        int max = 0;
        for (JsonElement e : s.table(table)) {
            max = Math.max(max, (int) num(str(e.getAsJsonObject(), "id")));
        }
        return max + 1;
    }

    static String str(String v) {
        return v == null ? "" : v;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
