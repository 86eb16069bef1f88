// Stand-in backend: the app's general endpoints (home banners, the gas-station lists of tab 1).
package com.zenreren.shopingphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AppEndpoints {

    static final int PAGE_SIZE = 10;

    static void register(StandInServer s) {
        // Banners of the given parent (agent), highest grade first; each has an adtype that tells where the app shows it.
        s.route("app/homeBanner", p -> {
            JsonArray out = new JsonArray();
            StewardEndpoints.banners(s, b -> b.get("parentid").getAsString().equals(p.get("ParentId"))).forEach(out::add);
            return StandInServer.ok("成功", out);
        });

        // Provinces, their cities and the cities' districts, as "code;name" records in a JSON string.
        s.route("czbsearch/searchGASaddressList", p -> {
            JsonArray provinces = new JsonArray();
            JsonObject cityMap = new JsonObject();
            JsonObject countyMap = new JsonObject();
            for (JsonElement e : s.table("gasDistricts")) {
                JsonObject d = e.getAsJsonObject();
                String record = str(d, "code") + ";" + str(d, "name");
                String parent = str(d, "parent");
                if (parent.isEmpty()) {
                    provinces.add(record);
                    continue;
                }
                JsonObject up = s.find("gasDistricts", "code", parent);
                JsonObject map = str(up, "parent").isEmpty() ? cityMap : countyMap;
                if (!map.has(str(up, "name"))) {
                    map.add(str(up, "name"), new JsonArray());
                }
                map.getAsJsonArray(str(up, "name")).add(record);
            }
            JsonObject all = new JsonObject();
            all.add("provinceList", provinces);
            all.add("cityMap", cityMap);
            all.add("countyMap", countyMap);
            return StandInServer.ok("成功", new com.google.gson.JsonPrimitive(all.toString()));
        });

        // Channel-1 stations that sell the oil number asked for (any of the fuel type when none),
        // in the district asked for, with their distance from the user, sorted and paged.
        s.route("czbsearch/gasStationList", p -> {
            double lat = num(p.get("latitude"), 30.316569);
            double lon = num(p.get("longitude"), 120.175638);
            String oilNo = nz(p.get("oilNo")).replace("#", "");
            String oilType = nz(p.get("oilType"));
            String area = nz(p.get("districtCode"));
            while (area.endsWith("00")) {
                area = area.substring(0, area.length() - 2);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.table("gasStations")) {
                JsonObject st = e.getAsJsonObject();
                JsonObject oil = oilOf(st, oilNo, oilType);
                if (oil == null || !str(st, "districtCode").startsWith(area)) {
                    continue;
                }
                JsonObject row = st.deepCopy();
                row.remove("districtCode");
                row.remove("priority");
                double m = metres(lat, lon, num(str(st, "gasaddresslatitude"), 0), num(str(st, "gasaddresslongitude"), 0));
                row.addProperty("distance", String.valueOf(Math.round(m)));
                row.addProperty("price", num(str(oil, "priceyfq"), 0));
                row.addProperty("rank", st.get("priority").getAsInt());
                found.add(row);
            }
            Comparator<JsonObject> byDistance = Comparator.comparingDouble(r -> num(str(r, "distance"), 0));
            String sort = nz(p.get("sort"));
            if ("2".equals(sort)) {
                found.sort(Comparator.<JsonObject>comparingDouble(r -> r.get("price").getAsDouble()).thenComparing(byDistance));
            } else if ("3".equals(sort)) {
                found.sort(Comparator.<JsonObject>comparingInt(r -> -r.get("rank").getAsInt()).thenComparing(byDistance));
            } else {
                found.sort(byDistance);
            }
            for (JsonObject r : found) {
                r.remove("price");
                r.remove("rank");
            }
            int page = (int) num(p.get("page"), 1);
            JsonObject out = StandInServer.ok("成功", page(found, page));
            JsonObject other = new JsonObject();
            other.addProperty("currentPage", String.valueOf(page));
            other.addProperty("currentPageNo", String.valueOf((found.size() + PAGE_SIZE - 1) / PAGE_SIZE));
            out.add("otherJson", other);
            return out;
        });

        // Channel-2 stations by distance from the user, paged; their oils come with gas/ch2OilList.
        s.route("gas/ch2StationList", p -> {
            double lat = num(p.get("latitude"), 30.316569);
            double lon = num(p.get("longitude"), 120.175638);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.table("gasCh2Stations")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("oils");
                double m = metres(lat, lon, num(str(row, "latitude"), 0), num(str(row, "longitude"), 0));
                row.addProperty("distance", String.valueOf(Math.round(m)));
                found.add(row);
            }
            found.sort(Comparator.comparingDouble(r -> num(str(r, "distance"), 0)));
            return StandInServer.ok("成功", page(found, (int) num(p.get("page"), 1)));
        });

        // The grades of a channel-2 station, each with its guns and litre price.
        s.route("gas/ch2OilList", p -> {
            JsonObject st = s.find("gasCh2Stations", "gasid", nz(p.get("gasId")));
            if (st == null) {
                return StandInServer.fail(4004, "油站不存在");
            }
            return StandInServer.ok("成功", st.getAsJsonArray("oils"));
        });
    }

    /** The station's oil of that number ("92", "CNG"...), or, with no number, its first of the fuel type. */
    static JsonObject oilOf(JsonObject station, String oilNo, String oilType) {
        for (JsonElement e : station.getAsJsonArray("gasOilpriceList")) {
            JsonObject oil = e.getAsJsonObject();
            boolean match = oilNo.isEmpty()
                    ? oil.get("oiltype").getAsString().equals(oilType)
                    : str(oil, "oilname").replace("#", "").equalsIgnoreCase(oilNo);
            if (match) {
                return oil;
            }
        }
        return null;
    }

    static JsonArray page(List<JsonObject> rows, int page) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < rows.size() && i < page * PAGE_SIZE; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, f1 = Math.toRadians(lat1), f2 = Math.toRadians(lat2);
        double df = f2 - f1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(df / 2) * Math.sin(df / 2) + Math.cos(f1) * Math.cos(f2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static double num(String v, double fallback) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }

    static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }
}
