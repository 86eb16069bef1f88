/*
 * Static helpers for the store tests that read and change the tables of StandInServer.shared(),
 * plus one that posts a form to it over HTTP. rows returns the table's live JsonArray, so every
 * adder and remover here changes the state the server answers from. addAddress copies seeded
 * address 201 and addOrder copies seeded order 303, overwriting fields, so both need those rows
 * present.
 */
package com.zenreren.shopingphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Reads and prepares the stand-in server's store state (goods, orders, addresses, users) for the store tests. */
public final class StoreState {

    private StoreState() {
    }

    public static JsonArray rows(String table) {
        return StandInServer.shared().table(table);
    }

    public static JsonObject row(String table, String field, String value) {
        return StandInServer.shared().find(table, field, value);
    }

    public static JsonObject user(String id) {
        return row("users", "id", id);
    }

    public static JsonObject order(String id) {
        return row("storeOrders", "id", id);
    }

    public static JsonObject sku(int id) {
        // Searches the skus array nested in each goods row and returns the first spec with that
        // numeric id, or null when no goods has it.
        for (JsonElement g : rows("storeGoods")) {
            for (JsonElement k : g.getAsJsonObject().getAsJsonArray("skus")) {
                if (k.getAsJsonObject().get("id").getAsInt() == id) {
                    return k.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The order of a user stored last. */
    public static JsonObject lastOrder(String userId) {
        JsonObject last = null;
        // Each match replaces the one before, so the row kept is the user's last in table order;
        // with no match the result stays null.
        for (JsonElement e : rows("storeOrders")) {
            last = e.getAsJsonObject().get("userid").getAsString().equals(userId) ? e.getAsJsonObject() : last;
        }
        return last;
    }

    public static int count(String table, String field, String value) {
        int n = 0;
        for (JsonElement e : rows(table)) {
            // Every row of the table must carry the field, since it is read with getAsString on
            // each one.
            n += e.getAsJsonObject().get(field).getAsString().equals(value) ? 1 : 0;
        }
        return n;
    }

    public static void clearAddresses(String userId) {
        JsonArray rows = rows("storeAddresses");
        // Walks backwards so that removing a row does not shift rows that are still to be checked.
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).getAsJsonObject().get("userId").getAsString().equals(userId)) {
                rows.remove(i);
            }
        }
    }

    /** Adds an address in 江苏省 南京市 玄武区 中山路9号 and returns its id. */
    public static String addAddress(String userId, String consignee) {
        // A deep copy keeps the seeded address 201 unchanged while its other fields carry over to
        // the new row.
        JsonObject a = row("storeAddresses", "id", "201").deepCopy();
        // The id joins 9, the table size and nanoTime modulo 1000 in decimal; with 4 rows and a
        // nanoTime ending in 457 it is 94457.
        String id = "9" + rows("storeAddresses").size() + System.nanoTime() % 1000;
        String[][] kv = {{"id", id}, {"userId", userId}, {"consignee", consignee}, {"mobile", "13900000000"},
                {"province", "江苏省"}, {"city", "南京市"}, {"district", "玄武区"}, {"address", "中山路9号"}};
        for (String[] p : kv) {
            a.addProperty(p[0], p[1]);
        }
        rows("storeAddresses").add(a);
        return id;
    }

    /** Adds an order of a user for a spec, newer than all others, and returns it. */
    public static JsonObject addOrder(String id, String userId, int skuId, boolean paid, String cash, String derate) {
        // A deep copy of order 303 supplies every field not set below and leaves the seeded order
        // as it was.
        JsonObject o = order("303").deepCopy();
        long newest = System.currentTimeMillis();
        for (JsonElement e : rows("storeOrders")) {
            // newest ends above every stored createtime and no earlier than now. With now at 1000
            // and stored times 900 and 1500, it becomes 1501.
            newest = Math.max(newest, e.getAsJsonObject().get("createtime").getAsLong() + 1);
        }
        o.addProperty("id", id);
        o.addProperty("ordernum", "SOT" + id);
        o.addProperty("userid", userId);
        // skuid and paid are stored as a number and a boolean, the other fields as strings.
        o.addProperty("skuid", skuId);
        o.addProperty("paid", paid);
        o.addProperty("cash", cash);
        o.addProperty("derate", derate);
        o.addProperty("createtime", newest);
        rows("storeOrders").add(o);
        return o;
    }

    /** Posts a form (plain values) to the stand-in as the app does and returns the answer. */
    public static String post(String path, String... keyValues) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.shared().baseUrl() + "/SbdVoip/" + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                for (int i = 0; i < keyValues.length; i += 2) {
                    // Pairs are written as given and joined by &, so (a, 1, b, 2) sends a=1&b=2.
                    // The arguments must come as key-value pairs.
                    os.write(((i == 0 ? "" : "&") + keyValues[i] + "=" + keyValues[i + 1]).getBytes(StandardCharsets.UTF_8));
                }
            }
            // Reading the input stream completes the request and waits for the answer, decoded as
            // UTF-8.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // The IOException is wrapped in an unchecked one, so callers of post need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }
}
